package com.selrerio.android.util

import android.os.Parcelable
import com.selrerio.model.Coin
import kotlinx.parcelize.Parcelize

/**
 * Opens the coin detail screen for coin (argument 0 of CoinDetailActivity's "data" bundle).
 */
@Parcelize
class CoinDetailNav(val coin: Coin) : Parcelable
