package com.selrerio.android.view.coinDetail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selrerio.android.util.CoinDetailNav
import com.selrerio.android.view.delegate.LoadStateVM
import com.selrerio.domain.usecase.coin.GetCoinDetailUseCase
import com.selrerio.domain.usecase.coin.GetCoinHistoricalPriceListUseCase
import com.selrerio.model.CoinHistoricalPrice
import common.HistoricalPriceComparator
import result.Result2
import app.component.GlobalEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import params.CoinDetailParams
import params.CoinHistoricalPriceParams
import savedstate.SavedStateArgs
import transform.map
import vmdelegate.CoinVMDelegate

class CoinDetailViewModel(
  val context: Context,
  savedStateHandle: SavedStateHandle,
  private val coinVMDelegate: CoinVMDelegate,
  private val getCoinDetailUseCase: GetCoinDetailUseCase,
  private val getCoinHistoricalPriceListUseCase: GetCoinHistoricalPriceListUseCase
) : LoadStateVM(), CoinVMDelegate by coinVMDelegate {

  /**
   * The cast throws ClassCastException if saved argument 0 is not a CoinDetailNav.
   */
  val nav = SavedStateArgs.readArg(0, savedStateHandle) as CoinDetailNav
  val coin = nav.coin

  /**
   * Seeded from the coin, so the chart has a value before any history loads.
   */
  private val mutableChartState = MutableStateFlow(mapCoinItem(coin))
  val chartState = mutableChartState.asStateFlow()

  private val mutableHistoricalPrices = MutableStateFlow<List<CoinHistoricalPrice>>(listOf())
  val historicalPrices = mutableHistoricalPrices.asStateFlow()

  init {
    viewModelScope.launch {
      /* When The View Model [CoinDetailViewModel] is Initialized Queue default value for the chart*/
      getChartDataAt("1d")
    }
  }

  /**
   * When The chart Item is selected, The Data For the
   * New Chart is fetched through [GetCoinHistoricalPriceListUseCase]
   * */
  private suspend fun getChartDataAt(segment: String) {
    // On error nothing is emitted, so the previous price list stays in place.
    when (val result =
      getCoinHistoricalPriceListUseCase(CoinHistoricalPriceParams(nav.coin.id, segment))) {
      is Result2.Success -> {
        // distinctBy keeps the first entry for each timestamp, then the list is sorted with
        // HistoricalPriceComparator.
        mutableHistoricalPrices.emit(
          result.data.distinctBy { it.timeStamp }.sortedWith(HistoricalPriceComparator())
        )
      }
      is Result2.Error -> {}
    }
  }

  fun onSegmentControlSelect(segment: String) {
    // Earlier requests are not cancelled, so whichever finishes last sets the list.
    viewModelScope.launch {
      getChartDataAt(segment)
    }
  }

  override suspend fun apiCall(): Result2<Unit> {
    val result = getCoinDetailUseCase(CoinDetailParams(coin.id))
    when (result) {
      is Result2.Success -> GlobalEvents.coinDetails.emit(result.data)
      is Result2.Error -> GlobalEvents.errors.emit(result.exception)
    }
    // The detail data goes out through GlobalEvents, and only the outcome is returned.
    return result.map { }
  }

  override fun loadOnInit(): Boolean = false
}
