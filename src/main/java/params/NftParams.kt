package params

import com.selrerio.model.TalvoViaProjectCategory

// The upcoming projects shown on the NFT overview: the first `limit` of all chains.
class UpcomingProjectsRequest(val limit: Int)

class NftUpcomingParams(val page: Int, val size: Int, val category: TalvoViaProjectCategory)
