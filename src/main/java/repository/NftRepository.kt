/*
 * Each ranking has a suspend getter that returns Result2 and an observer that returns a plain Flow
 * for the same time range label. Buyer and seller getters also take a limit, but the observers
 * take none. FlowRepository reads observeTopSellers and SaleRepository reads observeTopSales.
 */
package repository

import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftTrader
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * The NFT overview's rankings per time range; the last loaded lists are kept for observers.
 */
interface NftRepository {
    suspend fun getTopBuyers(timeDuration: String, limit: Int): Result2<List<NftTrader>>
    suspend fun getTopSellers(timeDuration: String, limit: Int): Result2<List<NftTrader>>
    suspend fun getTopSales(timeDuration: String): Result2<List<Nft>>
    suspend fun getTopCollections(timeDuration: String): Result2<List<NftCollection>>
    fun observeTopBuyers(timeDuration: String): Flow<List<NftTrader>>
    fun observeTopSellers(timeDuration: String): Flow<List<NftTrader>>
    fun observeTopSales(timeDuration: String): Flow<List<Nft>>
    fun observeTopCollections(timeDuration: String): Flow<List<NftCollection>>
}
