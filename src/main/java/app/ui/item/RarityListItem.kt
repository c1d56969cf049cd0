/*
 * Models rarity list rows: an empty-filter message holding the filter term, or an NFT entry whose
 * rank, price and owner fields are text.
 */
package app.ui.item

import com.selrerio.model.Nft

sealed class RarityListItem {
    data class EmptyFilterItem(
        val filterTerm: String,
    ) : RarityListItem()

    data class RarityItem(
        val nft: Nft,
        val rank: String,
        val ethPrice: String,
        val ownerThumb: String,
        val ownerAddress: String,
        val isRarityListed: Boolean,
    ) : RarityListItem()
}
