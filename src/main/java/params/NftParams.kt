package params

import com.selrerio.model.TalvoViaProjectCategory

// The upcoming projects shown on the NFT overview: the first `limit` of all chains.
class UpcomingProjectsRequest(val limit: Int)

class NftUpcomingParams(val page: Int, val size: Int, val category: TalvoViaProjectCategory)

// query: the ranking's time range label.
class NftTopBuyersParams(val query: String, val limit: Int)

class NftTopSellersParams(val query: String, val limit: Int)

class NftTopSaleParams(val query: String)

class NftTopCollectionParams(val query: String)
