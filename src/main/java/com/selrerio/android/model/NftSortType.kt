/*
 * Sort options, each paired with a string resource for its label.
 */
package com.selrerio.android.model

import androidx.annotation.StringRes
import com.selrerio.android.R
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes these constants by name by default, so renaming one breaks
 * previously serialized values.
 */
@Serializable
enum class NftSortType(
    @StringRes val stringResId: Int,
) {
    VOLUME
    (
        R.string.volume,
    ),
    PERCENTAGE_CHANGE
    (
        R.string.percentage_change,
    ),
    AVG_PRICE
    (
        R.string.avg_price,
    ),
    NUM_OF_OWNERS
    (
        R.string.num_of_owners,
    ),
    EST_MARKET_CAP
    (
        R.string.est_market_cap,
    ),
}
