package ui

/** The coin info tab's list adapter, by the name the info screen uses. */
typealias CoinInfoAdapter = adapter.InfoAdapter
