/*
 * Pairs each of four data kinds with a suspend save call and a non-suspending observe call, both
 * keyed by address, so callers write a list for an address and collect its updates through the
 * matching Flow.
 */
package app.rarity.repository

import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftTrader
import kotlinx.coroutines.flow.Flow

interface RarityRepository {

  suspend fun saveCollections(address: String, collections: List<NftCollection>)
  suspend fun saveTraders(address: String, traders: List<NftTrader>)

  suspend fun saveSearchTraders(address: String, traders: List<NftTrader>)
  suspend fun saveNfts(address: String, nfts: List<Nft>)
  fun observeCollections(address: String): Flow<List<NftCollection>>
  fun observeTraders(address: String): Flow<List<NftTrader>>

  fun observeSearchTraders(address: String): Flow<List<NftTrader>>

  fun observeNfts(address: String): Flow<List<Nft>>
}
