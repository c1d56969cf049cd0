/*
 * Fetches ranked NFT data for a collection slug from RarityApi and turns the response DTOs into
 * the app's Nft, NftCollection and NftTrader models. Every method follows the same path: it makes
 * the api request, passes it with the ErrorMapper to safeCaller.handleCall, and then maps the
 * result's body through Result2's map. Null list entries are dropped, and missing fields get
 * defaults so that callers don't see nulls. No state is shared between calls, and each call builds
 * its own list.
 */
package com.selrerio.data.repository.nft.datasource

import api.RarityApi
import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftTrader
import com.selrerio.model.NftVolume
import app.rarity.repository.RarityRemoteSource
import mapper.CollectionMapper
import mapper.NftBuyerMapper
import app.mapper.NftCollectionMapper
import mapper.NftSalesMapper
import mapper.NftSellerMapper
import data.network.CallResultHandler
import data.network.ErrorMapper
import result.Result2
import result.map

/**
 * Only api, safeCaller and dispatcher take part in the fetches below, and dispatcher goes to every
 * handleCall as errorUtil.
 */
class RemoteNftDataSourceImpl(
    private val api: RarityApi,
    private val safeCaller: CallResultHandler,
    private val dispatcher: ErrorMapper,
    private val salesMapper: NftSalesMapper,
    private val buyerMapper: NftBuyerMapper,
    private val sellerMapper: NftSellerMapper,
    private val collectionMapper: CollectionMapper
) : RarityRemoteSource {

    /**
     * Builds top-buyer traders and passes true as NftTrader's second argument, where
     * fetchSearchTraders passes false, so that field tells the two lists apart.
     */
    override suspend fun fetchTraders(slug: String, limit: Int): Result2<List<NftTrader>> {
        // The api call is evaluated as an argument before handleCall runs, and the lambda below
        // only shapes the body that map hands it.
        return safeCaller.handleCall(
            call = api.getTopBuyers(slug, limit),
            errorUtil = dispatcher
        ).map { buyersDto ->
            val traders = ArrayList<NftTrader>()
            // A null data list skips the whole chain, so traders stays empty and the result is an
            // empty list, not a failure; for data [null, {buyerAddress=null}, {buyerAddress="x"}]
            // only one trader comes out.
            buyersDto.data?.mapNotNull { buyerDto ->
                if (buyerDto == null) {
                    null
                } else {
                    val address = buyerDto.buyerAddress
                    if (address == null) {
                        // Entries without an address are skipped
                        null
                    } else {
                        val volumeDto = buyerDto.volume
                        // A missing volume object gives the no-argument NftVolume(), while a
                        // present one with null fields gets "" for its strings and 0.0 for its
                        // amounts.
                        val volume = if (volumeDto == null) {
                            NftVolume()
                        } else {
                            NftVolume(
                                volumeDto.symbol ?: "",
                                volumeDto.name ?: "",
                                volumeDto.volume ?: 0.0,
                                volumeDto.usdVolume ?: 0.0
                            )
                        }
                        // A missing rank becomes -1 and a missing buy count becomes 0, so those
                        // values can't be told apart from real ones downstream.
                        NftTrader(
                            address,
                            true,
                            volume,
                            buyerDto.rank ?: -1,
                            buyerDto.etherscanUrl ?: "",
                            buyerDto.openseaUrl ?: "",
                            buyerDto.buyerImageUrl ?: "",
                            buyerDto.buy ?: 0
                        )
                    }
                }
            }?.forEach { traders.add(it) }
            traders
        }
    }

    /**
     * Unlike the trader methods, a sale entry is kept even when its id or addresses are missing;
     * only null entries are dropped.
     */
    override suspend fun fetchNfts(slug: String): Result2<List<Nft>> {
        return safeCaller.handleCall(
            call = api.getTopSales(slug),
            errorUtil = dispatcher
        ).map { topSaleListDto ->
            val nfts = ArrayList<Nft>()
            topSaleListDto.data?.mapNotNull { saleDto ->
                if (saleDto == null) {
                    null
                } else {
                    // Missing strings become "", prices 0.0, rank -1 and aliensAvailable false, so
                    // callers never see nulls.
                    Nft(
                        saleDto.id ?: "",
                        saleDto.tokenId ?: "",
                        saleDto.imageUrl ?: "",
                        saleDto.name ?: "",
                        saleDto.description ?: "",
                        saleDto.ethTotalPrice ?: 0.0,
                        saleDto.usdTotalPrice ?: 0.0,
                        collection = NftCollectionMapper().map(saleDto.collection),
                        rank = saleDto.rank ?: -1,
                        sellerAddress = saleDto.sellerAddress ?: "",
                        buyerAddress = saleDto.buyerAddress ?: "",
                        openSeaUrl = saleDto.openseaUrl ?: "",
                        aliensAvailable = saleDto.aliensAvailable ?: false
                    )
                }
            }?.forEach { nfts.add(it) }
            nfts
        }
    }

    /**
     * Each collection starts from NftCollectionMapper's result for the nested collection DTO, and
     * then takes the ranking fields from the outer entry.
     */
    override suspend fun fetchCollections(slug: String): Result2<List<NftCollection>> {
        return safeCaller.handleCall(
            call = api.getTopCollections(slug),
            errorUtil = dispatcher
        ).map { topCollectionsDto ->
            val collections = ArrayList<NftCollection>()
            topCollectionsDto.data?.mapNotNull { topCollectionDto ->
                if (topCollectionDto == null) {
                    null
                } else {
                    // The ranking entry's own data replaces the mapped collection's fields
                    val collection = NftCollectionMapper().map(topCollectionDto.collection)
                    // A missing contract or a contract without an address both give "".
                    val address = topCollectionDto.contract?.address ?: ""
                    val rank = topCollectionDto.rank ?: -1
                    val openSeaUrl = topCollectionDto.openSeaUrl ?: ""
                    val volumeDto = topCollectionDto.volume
                    val volume = if (volumeDto == null) {
                        NftVolume()
                    } else {
                        NftVolume(
                            volumeDto.symbol ?: "",
                            volumeDto.name ?: "",
                            volumeDto.volume ?: 0.0,
                            volumeDto.usdVolume ?: 0.0
                        )
                    }
                    val aliensAvailable = topCollectionDto.aliensAvailable ?: false
                    // copy keeps every other field the mapper produced and replaces only these
                    // five; for example, a null rank in the entry becomes -1 even if the mapped
                    // collection had its own rank.
                    collection.copy(
                        address = address,
                        rank = rank,
                        openSeaUrl = openSeaUrl,
                        volume = volume,
                        aliensAvailable = aliensAvailable
                    )
                }
            }?.forEach { collections.add(it) }
            collections
        }

    }

    /**
     * Mirrors fetchTraders over getTopSellers, reading sellerAddress, sellerImageUrl and sell in
     * place of the buyer fields and passing false as the second argument.
     */
    override suspend fun fetchSearchTraders(slug: String, limit: Int): Result2<List<NftTrader>> {
        return safeCaller.handleCall(
            call = api.getTopSellers(slug, limit),
            errorUtil = dispatcher
        ).map { sellersDto ->
            val traders = ArrayList<NftTrader>()
            sellersDto.data?.mapNotNull { sellerDto ->
                if (sellerDto == null) {
                    null
                } else {
                    val address = sellerDto.sellerAddress
                    // Sellers without an address are dropped here, so the returned list can be
                    // shorter than the limit asked for.
                    if (address == null) {
                        // Entries without an address are skipped
                        null
                    } else {
                        val volumeDto = sellerDto.volume
                        val volume = if (volumeDto == null) {
                            NftVolume()
                        } else {
                            NftVolume(
                                volumeDto.symbol ?: "",
                                volumeDto.name ?: "",
                                volumeDto.volume ?: 0.0,
                                volumeDto.usdVolume ?: 0.0
                            )
                        }
                        NftTrader(
                            address,
                            false,
                            volume,
                            sellerDto.rank ?: -1,
                            sellerDto.etherscanUrl ?: "",
                            sellerDto.openseaUrl ?: "",
                            sellerDto.sellerImageUrl ?: "",
                            sellerDto.sell ?: 0
                        )
                    }
                }
            }?.forEach { traders.add(it) }
            // Returns the ArrayList as a List; it is empty when the data list was null or held
            // only skipped entries.
            traders
        }
    }

}
