/*
 * Declares the suspend calls that fetch collections, traders, search traders and NFTs for an
 * address, each wrapped in Result2; both trader fetches also take a limit.
 */
package app.rarity.repository

import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftTrader
import result.Result2

interface RarityRemoteSource {
  suspend fun fetchCollections(address: String): Result2<List<NftCollection>>

  suspend fun fetchTraders(address: String, limit: Int): Result2<List<NftTrader>>
  suspend fun fetchSearchTraders(address: String, limit: Int): Result2<List<NftTrader>>
  suspend fun fetchNfts(address: String): Result2<List<Nft>>
}
