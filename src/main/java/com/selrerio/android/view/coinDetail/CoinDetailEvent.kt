package com.selrerio.android.view.coinDetail

/**
 * What the coin detail screen reports to [CoinDetailViewModel.onEvent]: a timeline segment
 * (0 one day … 5 year to date) or a pager page was selected.
 */
sealed class CoinDetailEvent {
    data class OnTimelineChange(val index: Int) : CoinDetailEvent()

    data class OnViewPagerChange(val position: Int) : CoinDetailEvent()
}
