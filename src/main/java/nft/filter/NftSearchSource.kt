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
    suspend fun fetchCollection(collection: String): Result2<NftCollection>

    /**
     * Searches the nfts of a collection with filters, sorting and paging.
     */
    suspend fun searchNfts(
        text: String,
        collection: String,
        filters: Map<String, String>,
        sort: String,
        sortDirection: String,
        limit: Int,
        page: Int
    ): Result2<List<Nft>>

    /**
     * Searches collections by text.
     */
    suspend fun searchCollections(text: String): Result2<List<NftCollectionSearchResult>>

    /**
     * Fetches collection search results without a query.
     */
    suspend fun fetchCollectionSearchResults(): Result2<List<NftCollectionSearchResult>>
}
