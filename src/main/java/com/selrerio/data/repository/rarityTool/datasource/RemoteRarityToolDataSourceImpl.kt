/*
 * Serves NFT and collection searches from the rarity tool API. Each method builds one API call,
 * passes it with the ErrorMapper to CallResultHandler, and maps only a successful Result2, so
 * errors flow through unchanged. Items are converted field by field here, with gaps filled by
 * empty strings and zeros. Collections and collection search results go through the injected
 * mappers.
 */
package com.selrerio.data.repository.rarityTool.datasource

import app.mapper.NftCollectionMapper
import app.mapper.NftCollectionSearchResultMapper
import app.mapper.NftMapper
import app.nft.remote.NftCollectionApi
import result.Result2
import result.map
import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftCollectionSearchResult
import com.selrerio.model.NftTrait
import data.network.CallResultHandler
import data.network.ErrorMapper
import nft.filter.NftSearchSource

class RemoteRarityToolDataSourceImpl(
    private val rarityToolApi: NftCollectionApi,
    private val apiExecutor: CallResultHandler,
    private val dispatcher: ErrorMapper,
    private val searchResultMapper: @JvmSuppressWildcards NftCollectionSearchResultMapper,
    private val collectionMapper: @JvmSuppressWildcards NftCollectionMapper,
    private val nftMapper: NftMapper
) : NftSearchSource {

    /**
     * The keyword is sent as the token id filter and the filter map as trait constraints, with
     * offset and limit paging the results. sortBy and sortDirection are passed through as given.
     */
    override suspend fun searchNfts(
        collectionId: String,
        keyword: String,
        filters: Map<String, String>,
        sortBy: String,
        sortDirection: String,
        offset: Int,
        limit: Int,
    ): Result2<List<Nft>> {
        return apiExecutor.handleListCall(rarityToolApi.getCollectionItems(
            slug = collectionId,
            traits = filters,
            offset = offset,
            tokenId = keyword,
            sortBy = sortBy,
            sortOrder = sortDirection,
            limit = limit
        ), dispatcher).map { results ->
            results.map { dto ->
                val traits = ArrayList<NftTrait>()
                // A null trait list yields an empty list rather than null, so every Nft carries a
                // non-null traits list.
                val traitDtos = dto.assetTraits
                if (traitDtos != null) {
                    for (traitDto in traitDtos) {
                        // Missing counts and scores become 0 or 0.0, so a trait with no rarity
                        // data looks the same as one whose real values are zero.
                        traits.add(
                            NftTrait(
                                traitDto.traitType ?: "",
                                traitDto.value ?: "",
                                traitDto.displayType ?: "",
                                traitDto.maxValue ?: 0,
                                traitDto.traitCount ?: 0,
                                traitDto.rarityScore ?: 0.0,
                                traitDto.rarityPercentage ?: 0.0
                            )
                        )
                    }
                }
                // Only the identifying fields of the collection are known from an item
                val collection = NftCollection(
                    slug = dto.collectionSlug ?: "",
                    name = dto.collectionName ?: "",
                    imageUrl = dto.collectionImageUrl ?: ""
                )
                // The description is always empty here, and the id is the token id, which OpenSea
                // prices are matched by. A rank of 0 or a price of 0.0 can't be told apart from a
                // missing value.
                Nft(
                    id = dto.tokenId ?: "",
                    idInCollection = dto.tokenId ?: "",
                    thumb = dto.imageUrl ?: "",
                    name = dto.name ?: "",
                    description = "",
                    ethPrice = dto.price ?: 0.0,
                    usdPrice = 0.0,
                    collection = collection,
                    ownerAddress = dto.ownerAddress ?: "",
                    openSeaUrl = dto.openseaUrl ?: "",
                    rarityRank = dto.rarityRank ?: 0,
                    rarityScore = dto.rarityScore ?: 0.0,
                    traits = traits
                )
            }
        }
    }

    /**
     * This uses handleCall for a single object rather than a list, and maps the payload held in
     * the data field through collectionMapper.
     */
    override suspend fun fetchCollection(collectionId: String): Result2<NftCollection> {
        return apiExecutor.handleCall(rarityToolApi.getCollection(collectionId), dispatcher).map { dto ->
            collectionMapper.map(dto.data)
        }
    }

    /**
     * Requests collections sorted by creation time, newest first. Entries for which the mapper
     * returns null are left out.
     */
    override suspend fun fetchCollectionSearchResults(): Result2<List<NftCollectionSearchResult>> {
        return apiExecutor.handleListCall(
            rarityToolApi.getCollections(
                sortBy = "created_at",
                sortOrder = "desc"
            ),
            dispatcher
        ).map { list ->
            list.mapNotNull { dto -> searchResultMapper.map(dto) }
        }
    }

    /**
     * The name is sent as a free-text query. As with the listing, entries that map to null are
     * dropped, so the list may be shorter than the API response.
     */
    override suspend fun searchCollections(collectionName: String): Result2<List<NftCollectionSearchResult>> {
        return apiExecutor.handleListCall(
            rarityToolApi.searchCollections(
                query = collectionName
            ),
            dispatcher
        ).map { list ->
            list.mapNotNull { dto -> searchResultMapper.map(dto) }
        }
    }
}
