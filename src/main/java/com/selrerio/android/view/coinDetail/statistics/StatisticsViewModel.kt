/*
 * Holds the statistics list for a coin. The state flow starts from a navigation argument mapped
 * through the delegate's header conversion. Each coin-details event from GlobalEvents then
 * replaces it with the delegate's statistics conversion. The view model also serves as the
 * adapter's callback and forwards CoinVMDelegate members to the injected delegate.
 */
package com.selrerio.android.view.coinDetail.statistics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import navigation.navArgs
import vmdelegate.CoinVMDelegate
import app.component.GlobalEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import statistics.view.StatisticsItemAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StatisticsViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val coinVMDelegate: CoinVMDelegate
) : ViewModel(),
  StatisticsItemAdapter.Callback,
  CoinVMDelegate by coinVMDelegate {

  /**
   * The initial value is available to collectors right away, before any GlobalEvents emission.
   */
  private val mutableStatistics = MutableStateFlow(coinVMDelegate.toHeaderItemUI(navArgs(0, savedStateHandle)))
  val statistics = mutableStatistics.asStateFlow()

  init {
    // Refresh the statistics whenever new coin details are published
    viewModelScope.launch {
      // collectLatest cancels work on an earlier event when a newer one arrives, and the
      // collection ends when viewModelScope is cancelled.
      GlobalEvents.coinDetails.collectLatest {
        mutableStatistics.value = coinVMDelegate.toStatisticsItemUI(it)
      }
    }
  }
}
