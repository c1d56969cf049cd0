/*
 * Sets or clears the right-hand drawable of a header title from a sort type: Ascending shows the
 * header's sortDownIcon, Descending its sortUpIcon, and null removes it.
 */
package com.selrerio.android.widget

import android.widget.TextView
import com.selrerio.model.Coin

class SortIconUpdater(private val header: CoinListingHeader) : (TextView, Coin.SortType?) -> Unit {
    override fun invoke(view: TextView, type: Coin.SortType?) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null, null, type?.let {
                when (it) {
                    Coin.SortType.Ascending -> header.sortDownIcon
                    Coin.SortType.Descending -> header.sortUpIcon
                }
            }, null
        )
    }
}
