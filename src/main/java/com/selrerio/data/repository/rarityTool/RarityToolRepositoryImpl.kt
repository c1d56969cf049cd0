/*
 * Implements the NFT collection repository by forwarding collection and search calls to
 * NftSearchSource, and filter, sort and trait-count state to RarityFilterStore, whose flows it
 * exposes. getNfts adds a second step: after a successful search, it asks the OpenSea source about
 * the same ids. It then writes sell-order prices and owners onto the returned Nft objects before
 * returning them.
 */
package com.selrerio.data.repository.rarityTool

import com.selrerio.model.Nft
import com.selrerio.model.NftOwner
import com.selrerio.model.RaritySortType
import kotlin.math.pow
import kotlinx.coroutines.flow.Flow
import nft.filter.NftSearchSource
import nft.filter.OpenSeaNftSource
import nft.filter.RarityFilterStore
import app.nft.remote.NftCollectionRepository
import result.Result2

class RarityToolRepositoryImpl(
    private val nftCache: OpenSeaNftSource,
    private val remote: NftSearchSource,
    private val filterStore: RarityFilterStore
) : NftCollectionRepository {

    override fun clear() {
        filterStore.clearFilters()
    }

    override suspend fun loadCollection(slug: String) = remote.fetchCollection(slug)

    override fun updateTraitCounts(traits: Map<String, Map<String, Int>>) {
        filterStore.setRarityCounts(traits)
    }

    override fun updateSelectedTraits(traits: Map<String, List<String>>) {
        filterStore.setOwnedNfts(traits)
    }

    override fun getSortType() = filterStore.observeRaritySort()

    override fun updateSort(traitType: String, traitName: String) {
        filterStore.removeNft(traitType, traitName)
    }

    override fun setSortType(sortType: RaritySortType) {
        filterStore.setRaritySort(sortType)
    }

    override suspend fun getCollections() = remote.fetchCollectionSearchResults()

    override suspend fun searchCollections(query: String) = remote.searchCollections(query)

    /**
     * Search errors are rewrapped unchanged. A failed OpenSea lookup is not treated as an error
     * here; the unenriched list is still returned as Success.
     */
    override suspend fun getNfts(
        collectionSlug: String,
        query: String,
        traits: Map<String, String>,
        sortField: String,
        sortOrder: String,
        page: Int,
        pageSize: Int
    ): Result2<List<Nft>> = remote
        .searchNfts(
            collectionId = collectionSlug,
            keyword = query,
            filters = traits,
            sortBy = sortField,
            sortDirection = sortOrder,
            offset = page,
            limit = pageSize
        )
        .let { result ->
            when (result) {
                is Result2.Error -> Result2.Error(result.exception)
                is Result2.Success -> {
                    val list = result.data
                    // An empty page skips the OpenSea request entirely.
                    if (list.isEmpty()) {
                        return@let Result2.Success(list)
                    }
                    // NFTs are keyed by id in encounter order. If two share an id, the later one
                    // replaces the earlier, so the returned list can be shorter than the page.
                    val ids = list.associateBy { nft -> nft.id }
                    val openSeaResult = nftCache.fetchOpenSeaNfts(
                        ids.keys.toList(),
                        collection = collectionSlug
                    )
                    // Enrich the NFTs with OpenSea prices and owners when that lookup succeeds
                    if (openSeaResult is Result2.Success) {
                        // OpenSea items are matched by uuid against the NFT ids, and items with no
                        // matching NFT are ignored. Only the first sell order of each item is
                        // priced.
                        openSeaResult.data
                            .associateBy { openSeaItem -> openSeaItem.uuid }
                            .forEach { (uuid, openSeaItem) ->
                                openSeaItem.sellOrders?.takeIf { it.isNotEmpty() }?.first()
                                    ?.let { sellOrder ->
                                        ids[uuid]?.let { nft ->
                                            try {
                                                // The raw price is scaled down by the token's
                                                // decimals and multiplied by the token's ETH rate.
                                                // For example, currentPrice 1500000000000000000 with
                                                // 18 decimals and ethPrice 1 gives 1.5, and with
                                                // usdPrice 2000 the USD line below gives 3000.
                                                nft.openSeaEthPrice =
                                                    (sellOrder.currentPrice.toDouble() / 10.0.pow(
                                                        sellOrder.paymentToken.decimals.toDouble()
                                                    )) * sellOrder.paymentToken.ethPrice.toDouble()
                                                nft.openSeaUsdPrice =
                                                    (sellOrder.currentPrice.toDouble() / 10.0.pow(
                                                        sellOrder.paymentToken.decimals.toDouble()
                                                    )) * sellOrder.paymentToken.usdPrice.toDouble()
                                            } catch (e: NumberFormatException) {
                                                // If any value fails to parse, both prices are set
                                                // to -1.0 together, so an ETH price computed just
                                                // before the failure is overwritten as well.
                                                nft.openSeaEthPrice = -1.0
                                                nft.openSeaUsdPrice = -1.0
                                            }
                                        }
                                    }
                                // The owner is copied whether or not a sell order existed or
                                // parsed.
                                openSeaItem.owner?.let { owner ->
                                    ids[uuid]?.let { nft ->
                                        nft.owner =
                                            NftOwner(
                                                userName = owner.userName,
                                                address = owner.address,
                                                profileImageUrl = owner.profileImageUrl
                                            )
                                    }
                                }
                            }
                    }
                    // The list holds the same Nft instances as the search result, now modified in
                    // place.
                    Result2.Success(ids.values.toList())
                }
            }
        }

    override fun getTraitCounts(): Flow<Map<String, Map<String, Int>>> {
        return filterStore.observeSortState()
    }

    override fun getSelectedTraits(): Flow<Map<String, List<String>>> {
        return filterStore.observeOwnedNfts()
    }
}
