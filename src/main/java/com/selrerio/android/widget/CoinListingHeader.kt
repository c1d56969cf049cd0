/*
 * Header row for a coin list that inflates its own layout and wires both column titles to
 * SortClickListener with this header and a column code. updateUiState shows the sort arrow.
 * Callback receivers are set with setCallback and read through the internal callback field.
 */
package com.selrerio.android.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.selrerio.android.R
import app.databinding.FrameTextBinding
import app.resources.ColorResolver
import listeners.SortClickListener
import com.selrerio.model.Coin

class CoinListingHeader(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val sortUpIcon: Drawable
    val sortDownIcon: Drawable
    /**
     * Bound lazily from this view's children, so it must first be read after the inflate in init.
     */
    val binding: FrameTextBinding by lazy {
        FrameTextBinding.bind(this)
    }
    internal var callback: OnSortClickListener? = null

    interface OnSortClickListener {
        fun onRankSortClick()
        fun onPercentageSortClick()
    }

    init {
        ColorResolver.getLayoutInflater(context).inflate(R.layout.coin_listing_header, this, true)
        // The !! throws NullPointerException if either icon cannot be loaded.
        sortUpIcon = ContextCompat.getDrawable(context, R.drawable.ic_market_sort_up)!!
        sortDownIcon = ContextCompat.getDrawable(context, R.drawable.ic_market_sort_down)!!

        // Code 0 goes with the second title and 1 with the first.
        binding.secondText.setOnClickListener(SortClickListener(this, 0))
        binding.firstText.setOnClickListener(SortClickListener(this, 1))
    }

    fun setCallback(callback: OnSortClickListener) {
        this.callback = callback
    }

    /**
     * Shows the sort arrow on the column the list is sorted by (rank on the first title, the 24h
     * change on the second), up for ascending and down for descending; the other column has none.
     */
    fun updateUiState(sortType: Coin.SortType, sortBy: Coin.SortBy) {
        val icon = if (sortType == Coin.SortType.Ascending) sortUpIcon else sortDownIcon
        val (sorted, other) = if (sortBy == Coin.SortBy.Rank) {
            binding.firstText to binding.secondText
        } else {
            binding.secondText to binding.firstText
        }
        // Relative bounds put the arrow on the end side, which is the left in right-to-left
        // layouts.
        sorted.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        other.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    }
}
