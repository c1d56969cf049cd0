package nftflow

/** The overview's flow requests and flow use case under the names the overview uses. */
typealias BuyerRequest = app.buyer.BuyerRequest

typealias CollectionRequest = collection.SlugParameters

typealias FlowRepository = repository.FlowRepository
