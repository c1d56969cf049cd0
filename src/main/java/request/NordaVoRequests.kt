package request

import app.buyer.BuyerRequest

/** The top buyers flow takes the period only; the flow is not paged, so the limit goes unused. */
@Suppress("UNUSED_PARAMETER")
fun TopBuyersRequest(query: String, limit: Int) = BuyerRequest(query)

typealias TopCollectionRequest = collection.SlugParameters

typealias TopSaleRequest = nftflow.SaleRequest
