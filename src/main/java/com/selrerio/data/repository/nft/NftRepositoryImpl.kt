/*
 * Wraps a remote source and a local store for NFT rankings. Each get call fetches from the remote
 * source and, when it yields a value, saves it locally under the same timeDuration. It then
 * returns the remote result unchanged, failure included. Observers read only from the local
 * store's flows, so they see fresh data once a get call succeeds.
 */
package com.selrerio.data.repository.nft

import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftTrader
import result.getValueOrNull
import kotlinx.coroutines.flow.Flow
import repository.NftRepository
import result.Result2
import app.rarity.repository.RarityRemoteSource
import app.rarity.repository.RarityRepository

internal class NftRepositoryImpl(
    private val remoteSource: RarityRemoteSource,
    private val localSource: RarityRepository
) : NftRepository {

  override suspend fun getTopBuyers(timeDuration: String, limit: Int): Result2<List<NftTrader>> {
    val result = remoteSource.fetchTraders(timeDuration, limit)
    // Saving is skipped when getValueOrNull gives null, so a failed fetch leaves the stored
    // traders as they were.
    result.getValueOrNull()?.let { traders -> localSource.saveTraders(timeDuration, traders) }
    return result
  }

  override suspend fun getTopSellers(timeDuration: String, limit: Int): Result2<List<NftTrader>> {
    // Sellers use the separate search-traders fetch and storage, kept apart from the buyers' data.
    val result = remoteSource.fetchSearchTraders(timeDuration, limit)
    result.getValueOrNull()?.let { traders -> localSource.saveSearchTraders(timeDuration, traders) }
    return result
  }

  override suspend fun getTopSales(timeDuration: String): Result2<List<Nft>> {
    val result = remoteSource.fetchNfts(timeDuration)
    result.getValueOrNull()?.let { nfts -> localSource.saveNfts(timeDuration, nfts) }
    return result
  }

  override suspend fun getTopCollections(timeDuration: String): Result2<List<NftCollection>> {
    val result = remoteSource.fetchCollections(timeDuration)
    result.getValueOrNull()?.let { collections ->
      localSource.saveCollections(timeDuration, collections)
    }
    return result
  }

  /**
   * This flow emits whatever was last saved for timeDuration, and it does not start a fetch by
   * itself.
   */
  override fun observeTopBuyers(timeDuration: String): Flow<List<NftTrader>> =
      localSource.observeTraders(timeDuration)

  override fun observeTopSellers(timeDuration: String): Flow<List<NftTrader>> =
      localSource.observeSearchTraders(timeDuration)

  override fun observeTopSales(timeDuration: String): Flow<List<Nft>> =
      localSource.observeNfts(timeDuration)

  override fun observeTopCollections(timeDuration: String): Flow<List<NftCollection>> =
      localSource.observeCollections(timeDuration)
}
