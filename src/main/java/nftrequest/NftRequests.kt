package nftrequest

class CollectionProfileRequest(val slug: String)

// A page of a collection's NFTs: query is a token id ("" for all), traits the selected trait values.
class NftListRequest(
    val slug: String,
    val query: String,
    val traits: Map<String, String>,
    val sortField: String?,
    val sortOrder: String?,
    val page: Int,
    val pageSize: Int
)

class DefaultRarityRequest

class SearchRequest(val query: String)
