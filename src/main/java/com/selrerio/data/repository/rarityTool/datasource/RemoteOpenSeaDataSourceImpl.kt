/*
 * Loads OpenSea assets for the given collection names and rarity ids and turns each asset DTO into
 * an OpenSeaNft. The API call goes with the ErrorMapper to CallResultHandler.handleListCall, and
 * the Result2 is mapped only on success, so failures pass through untouched. Assets without a
 * token id are dropped. Missing owner, last sale or sell order parts become null, and missing text
 * fields become empty strings.
 */
package com.selrerio.data.repository.rarityTool.datasource

import app.mapper.OpenSeaNftMapper
import app.nft.remote.OpenSeaAssetApi
import result.Result2
import result.map
import com.selrerio.model.OpenSeaNft
import com.selrerio.model.OpenSeaNftLastSale
import com.selrerio.model.OpenSeaNftOwner
import com.selrerio.model.OpenSeaNftPaymentToken
import com.selrerio.model.OpenSeaNftSellOrder
import data.network.CallResultHandler
import data.network.ErrorMapper
import nft.filter.OpenSeaNftSource

internal class RemoteOpenSeaDataSourceImpl(
    private val openSeaApi: OpenSeaAssetApi,
    private val apiExecutor: CallResultHandler,
    private val dispatcher: ErrorMapper,
    private val mapper: @JvmSuppressWildcards OpenSeaNftMapper
) : OpenSeaNftSource  {
    /**
     * The output keeps the API order but can be shorter than the response, because mapNotNull
     * skips rejected assets.
     */
    override suspend fun fetchOpenSeaNfts(collectionName: List<String>, nftRarityIds:String): Result2<List<OpenSeaNft>> =
        apiExecutor.handleListCall(openSeaApi.getAssets(collectionName,nftRarityIds), dispatcher).map { list ->
            list.mapNotNull { dto ->
                val tokenId = dto.tokenId
                // Returning null removes the asset from the list, so every OpenSeaNft has a
                // non-empty token id.
                if (tokenId.isNullOrEmpty()) {
                    null
                } else {
                    val ownerDto = dto.owner
                    // An absent owner stays null, but an owner with a missing name, image or
                    // address still yields an OpenSeaNftOwner with empty strings in those places.
                    val owner = if (ownerDto == null) {
                        null
                    } else {
                        OpenSeaNftOwner(
                            ownerDto.user?.username ?: "",
                            ownerDto.profileImgUrl ?: "",
                            ownerDto.address ?: ""
                        )
                    }
                    val lastSaleDto = dto.lastSale
                    val totalPrice = lastSaleDto?.totalPrice
                    val lastSaleToken = lastSaleDto?.paymentToken
                    // A sale with a price but no payment token, or a token but no price, counts as
                    // no last sale. A missing decimals value becomes -1, not 0.
                    val lastSale = if (totalPrice != null && lastSaleToken != null) {
                        OpenSeaNftLastSale(
                            totalPrice,
                            OpenSeaNftPaymentToken(
                                lastSaleToken.id ?: "",
                                lastSaleToken.symbol ?: "",
                                lastSaleToken.decimals ?: -1,
                                lastSaleToken.ethPrice ?: "",
                                lastSaleToken.usdPrice ?: ""
                            )
                        )
                    } else {
                        null
                    }
                    val sellOrderDtos = dto.sellOrders
                    // This stays null when the asset has no orders at all. It becomes an empty
                    // list when orders exist but none pass the filter. For example, two orders
                    // that both lack a price give an empty list, not null.
                    var sellOrders: ArrayList<OpenSeaNftSellOrder>? = null
                    if (!sellOrderDtos.isNullOrEmpty()) {
                        sellOrders = ArrayList()
                        for (orderDto in sellOrderDtos) {
                            val currentPrice = orderDto.currentPrice ?: ""
                            val tokenAddress = orderDto.paymentTokenContract?.id ?: ""
                            // Only orders with both a price and a payment token address are kept
                            if (currentPrice.isNotEmpty() && tokenAddress.isNotEmpty()) {
                                // The contract is non-null here because its id was non-empty, so
                                // the safe calls below only guard the remaining fields.
                                val contract = orderDto.paymentTokenContract
                                sellOrders.add(
                                    OpenSeaNftSellOrder(
                                        currentPrice,
                                        OpenSeaNftPaymentToken(
                                            tokenAddress,
                                            contract?.symbol ?: "",
                                            contract?.decimals ?: -1,
                                            contract?.ethPrice ?: "",
                                            contract?.usdPrice ?: ""
                                        )
                                    )
                                )
                            }
                        }
                    }
                    OpenSeaNft(tokenId, lastSale, sellOrders, owner)
                }
            }
        }
}
