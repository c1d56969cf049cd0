/*
 * Handles a top-sale item click: when aliensAvailable is true it emits a VelveDexNav with the
 * NFT's id in its collection and the collection slug; otherwise it sends the NFT's OpenSea URL to
 * messageChannel.
 */
package com.selrerio.android.view.nordaVo

import com.selrerio.android.model.TopSaleItemUI
import com.selrerio.android.util.VelveDexNav

internal suspend fun NordaVoViewModel.openTopSaleItem(item: TopSaleItemUI) {
    // navigate to detail screen
    if (item.nft.aliensAvailable) {
        velveDexChannel.emit(
            VelveDexNav(
                nftTokenId = item.nft.idInCollection,
                collectionSlug = item.nft.collection.slug
            )
        )
    } else {
        messageChannel.emit(item.nft.openSeaUrl)
    }
}
