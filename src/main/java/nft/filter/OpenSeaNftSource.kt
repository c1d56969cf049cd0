package nft.filter

import result.Result2
import com.selrerio.model.OpenSeaNft

/**
 * Data source for OpenSea nfts.
 */
interface OpenSeaNftSource {
    /**
     * Fetches a list of open sea nfts given a collection of ids
     */
    suspend fun fetchOpenSeaNfts(
        tokenIds: List<String>,
        collection: String,
    ): Result2<List<OpenSeaNft>>
}
