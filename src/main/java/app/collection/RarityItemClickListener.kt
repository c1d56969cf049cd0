/*
 * Handles a tap on a rarity list item. If an analytics logger is configured, it logs an
 * nft_rarity_item_select event with the item's name, id, link, owner, rank and score and the
 * collection slug. It then launches a coroutine in which the fragment's view model handles the
 * click. The logging runs on the calling thread before the coroutine starts.
 */
package app.collection

import android.os.Bundle
import analytics.ConfigHolder
import app.ui.item.RarityListItem
import com.selrerio.android.view.nftCollectionProfile.page.rarity.RarityFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RarityItemClickListener(private val fragment: RarityFragment) : RarityAdapter.RarityListener {

    override fun onRarityClick(item: RarityListItem.RarityItem) {
        val vm = fragment.viewModel
        // A missing slug becomes an empty string, which is logged under both project_name and
        // nft_collection.
        val slug = vm.collectionSlug ?: ""

        val projectName = slug
        val itemName = item.nft.name
        val itemId = item.nft.id
        val itemLink = item.nft.openSeaUrl
        val owner = item.nft.ownerAddress
        val rank = item.nft.rarityRank
        // The score is converted so that it can go into putFloat, and any precision beyond Float
        // is lost.
        val score = item.nft.rarityScore.toFloat()

        // The event is only logged once an analytics logger has been set up.
        val logger = ConfigHolder.config
        if (logger != null) {
            val bundle = Bundle()
            bundle.putString("project_name", projectName)
            bundle.putString("item_name", itemName)
            bundle.putString("item_id", itemId)
            bundle.putString("item_link", itemLink)
            bundle.putString("owner", owner)
            bundle.putString("nft_collection", slug)
            bundle.putInt("rarity_rank", rank)
            bundle.putFloat("rarity_score", score)
            logger.logEvent("nft_rarity_item_select", bundle)
        }

        // The coroutine belongs to the view model's scope, so it is cancelled when that view model
        // is cleared.
        vm.viewModelScope.launch { vm.rarityClickRequest(item) }
    }
}
