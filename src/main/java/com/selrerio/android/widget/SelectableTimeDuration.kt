/*
 * Durations a user can pick. Each has a string resource for display and, through getShortLabel, a
 * fixed short text that needs no resources.
 */
package com.selrerio.android.widget

import com.selrerio.android.R

enum class SelectableTimeDuration(
  val labelRes: Int,
) {
    ONE_HOUR(R.string._1h_short),
    SIX_HOUR(R.string._6h_short),
    TWENTY_FOUR_HOUR(R.string._24h_short),
    SEVEN_DAY(R.string._7d_short),
    ALL(R.string.all);

    fun getShortLabel(): String {
        return when (this) {
            ONE_HOUR -> "1h"
            SIX_HOUR -> "6h"
            TWENTY_FOUR_HOUR -> "24h"
            SEVEN_DAY -> "7d"
            ALL -> "All"
        }
    }
}
