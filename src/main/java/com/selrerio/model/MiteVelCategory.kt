/*
 * Lists four feed categories, each tied to the string resource that supplies its display title.
 */
package com.selrerio.model

import androidx.annotation.StringRes
import com.selrerio.android.R

enum class MiteVelCategory(@StringRes val titleRes: Int) {
    news(R.string.news_24_7),
    altcoin(R.string.feed_altcoins),
    NFTs(R.string.feed_nft),
    policy(R.string.feed_policy)
}
