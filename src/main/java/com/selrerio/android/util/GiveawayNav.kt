package com.selrerio.android.util

import android.os.Parcelable
import com.selrerio.model.NftGiveaway
import kotlinx.parcelize.Parcelize

/**
 * Opens the giveaway participation screen (argument 0 of its "data" bundle): by id, loading the
 * giveaway, or with the giveaway already at hand.
 */
sealed class GiveawayNav : Parcelable {
    @Parcelize
    class GiveawayId(val id: Int) : GiveawayNav()

    @Parcelize
    class GiveawayItem(val giveaway: NftGiveaway) : GiveawayNav()
}
