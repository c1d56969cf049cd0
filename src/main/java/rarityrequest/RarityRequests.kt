package rarityrequest

import nftrequest.CollectionProfileRequest
import nftrequest.NftListRequest

/** The rarity tab's collection lookup by slug. */
typealias GetNftCollectionProfileRequest = CollectionProfileRequest

/** A page of the rarity tab's NFTs; no name filter (null) is sent as an empty query. */
fun GetNftListRequest(
    slug: String,
    query: String?,
    traits: Map<String, String>,
    sortField: String?,
    sortOrder: String?,
    page: Int,
    pageSize: Int
) = NftListRequest(slug, query.orEmpty(), traits, sortField, sortOrder, page, pageSize)
