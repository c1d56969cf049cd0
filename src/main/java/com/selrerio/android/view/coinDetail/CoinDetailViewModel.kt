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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import coinparams.CoinDetailParams
import coinparams.CoinHistoricalPriceParams
import navigation.navArgs
import result.map
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import vmdelegate.CoinVMDelegate

@HiltViewModel
class CoinDetailViewModel @Inject constructor(
  @ApplicationContext val context: Context,
  savedStateHandle: SavedStateHandle,
  private val coinVMDelegate: CoinVMDelegate,
  private val getCoinDetailUseCase: GetCoinDetailUseCase,
  private val getCoinHistoricalPriceListUseCase: GetCoinHistoricalPriceListUseCase
) : LoadStateVM(), CoinVMDelegate by coinVMDelegate {

  /**
   * The cast throws ClassCastException if saved argument 0 is not a CoinDetailNav.
   */
  val nav = navArgs<Any>(0, savedStateHandle) as CoinDetailNav
  val coin = nav.coin

  /**
   * Seeded from the coin, so the chart has a value before any history loads.
   */
  private val mutableChartState = MutableStateFlow(toCoinItem(coin))
  val chartState = mutableChartState.asStateFlow()

  private val mutableHistoricalPrices = MutableStateFlow<List<CoinHistoricalPrice>>(listOf())
  val historicalPrices = mutableHistoricalPrices.asStateFlow()

  private var historyJob: Job? = null

  init {
    historyJob = viewModelScope.launch {
      /* When The View Model [CoinDetailViewModel] is Initialized Queue default value for the chart*/
      getChartDataAt("1d")
    }
  }

  /**
   * When The chart Item is selected, The Data For the
   * New Chart is fetched through [GetCoinHistoricalPriceListUseCase]
   * */
  private suspend fun getChartDataAt(segment: String) {
    // On error the price list is cleared and the error is reported.
    when (val result =
      getCoinHistoricalPriceListUseCase(CoinHistoricalPriceParams(nav.coin.id, segment))) {
      is Result2.Success -> {
        // distinctBy keeps the first entry for each timestamp, then the list is sorted with
        // HistoricalPriceComparator.
        mutableHistoricalPrices.emit(
          result.data.distinctBy { it.timeStamp }.sortedWith(HistoricalPriceComparator())
        )
      }
      is Result2.Error -> {
        mutableHistoricalPrices.emit(listOf())
        GlobalEvents.errors.emit(result.exception)
      }
    }
  }

  fun onEvent(event: CoinDetailEvent) {
    // The timeline segments in the order the screen lists them: 1D, 7D, 1M, 3M, 1Y, YTD.
    if (event is CoinDetailEvent.OnTimelineChange) {
      onSegmentControlSelect(listOf("1d", "7d", "1m", "3m", "1y", "ytd")[event.index])
    }
  }

  fun onSegmentControlSelect(segment: String) {
    // Earlier requests are cancelled, so only the selected segment sets the list.
    historyJob?.cancel()
    historyJob = viewModelScope.launch {
      getChartDataAt(segment)
    }
  }

  override suspend fun fetchData(): Result2<Unit> {
    val result = getCoinDetailUseCase(CoinDetailParams(coin.id))
    when (result) {
      is Result2.Success -> GlobalEvents.coinDetails.emit(result.data)
      is Result2.Error -> GlobalEvents.errors.emit(result.exception)
    }
    // The detail data goes out through GlobalEvents, and only the outcome is returned.
    return result.map { }
  }

  override fun isEmpty(): Boolean = false

  fun loadOnInit(): Boolean = false
}
