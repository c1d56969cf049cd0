/*
 * Builds one RarityListItem.RarityItem per Nft, keeping input order. Each card carries text for
 * the rank, price and shortened owner address. A listed flag is derived from the price.
 */
package com.selrerio.android.view.nftCollectionProfile.page.rarity

import app.common.NumberFormatter
import app.ui.item.RarityListItem
import com.selrerio.android.view.velveDex.shortAddress
import com.selrerio.model.Nft
import javax.inject.Inject
import transform.RarityItemTransformDelegate

/**
 * One card per NFT: rarity rank, ETH price (only listed NFTs have one) and owner.
 */
class RarityItemTransformDelegateImpl @Inject constructor() : RarityItemTransformDelegate {
    /**
     * isRarityListed is true only when ethPrice > 0, yet the price text is formatted either way,
     * so 0.0 still gets a string. With no owner object, the thumb is empty and the address falls
     * back to ownerAddress.
     */
    override fun toRarityItems(list: List<Nft>): List<RarityListItem> = list.map { nft ->
        RarityListItem.RarityItem(
            nft = nft,
            rank = nft.rarityRank.toString(),
            ethPrice = NumberFormatter.formatPlainTwoDecimals(nft.ethPrice),
            ownerThumb = nft.owner?.profileImageUrl.orEmpty(),
            ownerAddress = shortAddress(nft.owner?.address ?: nft.ownerAddress),
            isRarityListed = nft.ethPrice > 0
        )
    }
}
