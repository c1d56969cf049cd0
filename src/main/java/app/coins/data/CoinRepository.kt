package app.coins.data

import result.Result2
import com.selrerio.model.Coin
import com.selrerio.model.CoinCategory
import com.selrerio.model.CoinDetail
import com.selrerio.model.CoinHistoricalPrice

/**
 * Each call suspends and reports its outcome as a Result2.
 */
interface CoinRepository {
    /**
     * Get list of categories
     */
    suspend fun getCoinCategories(): Result2<List<CoinCategory>>

    /*
    * Get coin's information
    * */
    suspend fun getCoinDetail(id: Long): Result2<CoinDetail>
    /**
     * convert and categoryId are nullable, unlike the other filters.
     */
    suspend fun getCoins(
        page: Int,
        pageSize: Int,
        query: String,
        tagSlugs: List<String>,
        sortBy: String,
        sortOrder: String,
        convert: String?,
        categoryId: Int?
    ): Result2<List<Coin>>

    suspend fun getCoinHistoricalPrices(id: Long, timeline: String): Result2<List<CoinHistoricalPrice>>

}
