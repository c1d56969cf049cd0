package profile

/** The collection profile's request: the collection by its slug. */
typealias GetNftCollectionProfileParams = nftrequest.CollectionProfileRequest
