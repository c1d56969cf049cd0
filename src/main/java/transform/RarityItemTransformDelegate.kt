package transform

import app.ui.item.RarityListItem
import com.selrerio.model.Nft

/**
 * The rarity tab's NFT cards; implemented by RarityItemTransformDelegateImpl.
 */
interface RarityItemTransformDelegate {
    fun toRarityItems(list: List<Nft>): List<RarityListItem>
}
