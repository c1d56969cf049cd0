package nft.filter

import result.Result2
import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftCollectionSearchResult

/**
 * Data source for nft and collection searches.
 */
interface NftSearchSource {
    /**
     * Fetches a collection.
     */
    suspend fun fetchCollection(collectionId: String): Result2<NftCollection>

    /**
     * Searches the nfts of a collection with filters, sorting and paging.
     */
    suspend fun searchNfts(
        collectionId: String,
        keyword: String,
        filters: Map<String, String>,
        sortBy: String,
        sortDirection: String,
        offset: Int,
        limit: Int
    ): Result2<List<Nft>>

    /**
     * Searches collections by text.
     */
    suspend fun searchCollections(collectionName: String): Result2<List<NftCollectionSearchResult>>

    /**
     * Fetches collection search results without a query.
     */
    suspend fun fetchCollectionSearchResults(): Result2<List<NftCollectionSearchResult>>
}
