package com.selrerio.android.view.coinDetail.markets

import androidx.lifecycle.SavedStateHandle
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.model.Coin
import result.Result

class CoinMarketsViewModel(
  savedStateHandle: SavedStateHandle,
) : LoadMoreVM() {

  init {
    // Null when no coin was stored under "bundle_key".
    val coin: Coin? = savedStateHandle["bundle_key"]
  }

  override suspend fun loadPage(page: Int, pageSize: Int, refresh: Boolean): Result<List<Coin>, List<Coin>> {
    return Result.Failure(emptyList())
  }

}
