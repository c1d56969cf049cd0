package app.databinding

/**
 * The coin statistics rows' data bindings under the layout names StatisticsItemAdapter uses:
 * coin_statistics_item is PercentageBinding, coin_statistics_summary_item StatsBinding.
 */
typealias CoinStatisticsItemBinding = PercentageBinding

typealias CoinStatisticsSummaryItemBinding = StatsBinding
