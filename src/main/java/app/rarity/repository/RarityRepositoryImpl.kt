/*
 * Each save replaces the current value of the address's flow in RarityFlowCache, and each observe
 * returns that same flow, so collectors see the latest list saved for that address.
 */
package app.rarity.repository

import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftTrader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of rarity repository.
 * Using in-memory flows as a cache.
 */
class RarityRepositoryImpl(private val scope: CoroutineScope) : RarityRepository {

  override suspend fun saveCollections(address: String, collections: List<NftCollection>) {
    // Copies into a fresh list, so later changes to the caller's list do not reach the cache. A
    // StateFlow skips values equal to its current one, so saving a list equal to the stored list
    // does not notify collectors.
    RarityFlowCache.getCollectionFlow(address)
      .value = mutableListOf<NftCollection>().apply {
        addAll(collections)
    }
  }

  override suspend fun saveTraders(address: String, traders: List<NftTrader>) {
    RarityFlowCache.getTraderFlow(address)
      .value = mutableListOf<NftTrader>().apply {
      addAll(traders)
    }
  }

  override suspend fun saveSearchTraders(address: String, traders: List<NftTrader>) {
    RarityFlowCache.getSearchTraderFlow(address)
      .value = mutableListOf<NftTrader>().apply {
      addAll(elements = traders)
    }
  }

  override fun observeCollections(address: String): Flow<List<NftCollection>> {
    // Returns the MutableStateFlow itself, typed as Flow. A new collector gets the current list at
    // once, which is an empty list if nothing was saved for the address.
    return RarityFlowCache.getCollectionFlow(address)
  }

  override fun observeTraders(address: String): Flow<List<NftTrader>> {
    return RarityFlowCache.getTraderFlow(address)
  }

  override fun observeSearchTraders(address: String): Flow<List<NftTrader>> {
    return RarityFlowCache.getSearchTraderFlow(address)
  }

  override suspend fun saveNfts(address: String, nfts: List<Nft>) {
    RarityFlowCache.getNftFlow(address)
      .value = mutableListOf<Nft>().apply {
      addAll(nfts)
    }
  }

  override fun observeNfts(address: String): Flow<List<Nft>> {
    return RarityFlowCache.getNftFlow(address)
  }
}
