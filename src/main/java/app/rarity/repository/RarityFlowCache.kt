/*
 * Keeps one MutableStateFlow per address for each of four kinds of rarity data, created on first
 * request and held for the life of the process. A writer and an observer that ask with the same
 * address get the same flow instance, so a value set by one reaches the other.
 */
package app.rarity.repository

import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftTrader
import kotlinx.coroutines.flow.MutableStateFlow

object RarityFlowCache {
  private val collectionFlows: MutableMap<String, MutableStateFlow<List<NftCollection>>> = mutableMapOf()
  private val traderFlows: MutableMap<String, MutableStateFlow<List<NftTrader>>> = mutableMapOf()
  private val searchTraderFlows: MutableMap<String, MutableStateFlow<List<NftTrader>>> = mutableMapOf()
  private val nftFlows: MutableMap<String, MutableStateFlow<List<Nft>>> = mutableMapOf()

  /**
   * Synchronized so that two threads asking for a new address at the same time cannot create two
   * different flows for it.
   */
  @Synchronized
  fun getNftFlow(address: String) = nftFlows.getOrPut(address, { MutableStateFlow(value = emptyList()) })

  @Synchronized
  fun getSearchTraderFlow(address: String) = searchTraderFlows.getOrPut(address, { MutableStateFlow(value = emptyList()) })

  @Synchronized
  fun getCollectionFlow(address: String) = collectionFlows.getOrPut(address) { MutableStateFlow(emptyList()) }

  @Synchronized
  fun getTraderFlow(address: String) = traderFlows.getOrPut(address) { MutableStateFlow(emptyList()) }
}
