/*
 * Supplies pages of coins for a market list built on LoadMoreVM, after reading a Coin from saved
 * state under "bundle_key"; every page request returns a successful empty list.
 */
package com.selrerio.android.view.coinDetail.markets

import androidx.lifecycle.SavedStateHandle
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.model.Coin
import result.Result2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CoinMarketsViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
) : LoadMoreVM<Coin>() {

  init {
    val coin: Coin? = savedStateHandle["bundle_key"]
  }

  /**
   * Page, page size and refresh flag do not affect the result, which is always Result2.Success
   * wrapping an empty list.
   */
  override suspend fun loadPage(page: Int, pageSize: Int, refresh: Boolean): Result2<List<Coin>> {
    return Result2.Success(emptyList())
  }

}
