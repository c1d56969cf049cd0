/*
 * Lists the feed categories, each paired with the Android string resource that holds its display
 * label.
 */
package com.selrerio.model

import androidx.annotation.StringRes
import com.selrerio.android.R

enum class Category(
    @param:StringRes val stringResId: Int
) {
    latest(R.string.feed_latest),

    bitcoin(R.string.feed_bitcoin),

    ethereum(R.string.feed_ethereum),

    NFTs(R.string.feed_nft),

    gaming(R.string.feed_gaming),

    altcoin(R.string.feed_altcoins),

    policy(R.string.feed_policy),

    blockchain(R.string.feed_blockchain)
}
