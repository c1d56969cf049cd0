/*
 * Turns one Nft into the ordered rows of its detail list: four header rows, one row per trait,
 * then the OpenSea link row and a closing decoration row. The rows are built fresh on each call,
 * and nothing is kept between calls.
 */
package com.selrerio.android.view.velveDex

import app.common.NumberFormatter.formatPercent
import app.common.NumberFormatter
import com.selrerio.android.model.VelveDexItemUI
import com.selrerio.model.Nft
import delegate.ItemTransformDelegate
import java.util.Locale
import javax.inject.Inject

/**
 * Name, owner, rarity rank and score, the trait breakdown, then the OpenSea link.
 */
class VelveDexItemTransformDelegateImpl @Inject constructor() : ItemTransformDelegate {
    override fun transform(nft: Nft): List<VelveDexItemUI> {
        // The owner object's address wins, and ownerAddress is the fallback when owner is null;
        // the owner thumbnail then falls back to an empty string.
        val ownerAddress = nft.owner?.address ?: nft.ownerAddress
        val header = listOf(
            VelveDexItemUI.NameItemUI(nft.name),
            VelveDexItemUI.OwnerInfoItemUI(
                displayAddress = shortAddress(ownerAddress),
                fullAddress = ownerAddress,
                ownerThumb = nft.owner?.profileImageUrl.orEmpty(),
                collectionName = nft.collection.name,
                collectionThumb = nft.collection.imageUrl
            ),
            VelveDexItemUI.RarityScoreItemUI(
                rarityRank = nft.rarityRank.toString(),
                aliensRarityScore = NumberFormatter.formatPlainTwoDecimals(nft.rarityScore)
            ),
            VelveDexItemUI.RarityBreakdownItemUI
        )
        val traits = nft.traits.map {
            // Locale.US keeps a dot as the decimal mark on any device, so a trait score of 3.5
            // becomes "+3.50".
            VelveDexItemUI.TraitItemUI(
                type = it.traitType,
                name = it.value,
                change = String.format(Locale.US, "+%.2f", it.rarityScore),
                percentageChange = it.rarityPercentage.formatPercent()
            )
        }
        // With three traits the list holds 4 + 3 + 2 = 9 rows; with no traits it still holds 6.
        return header + traits + listOf(VelveDexItemUI.OpenSeaItemUI(nft.openSeaUrl), VelveDexItemUI.BottomDecorationUI)
    }
}

/**
 * A wallet address as the NFT screens show it: its first 6 and last 4 characters, e.g.
 * "0x12ab...cdef"; short addresses are shown whole.
 */
internal fun shortAddress(address: String): String =
    if (address.length > 10) "${address.take(6)}...${address.takeLast(4)}" else address
