/*
 * Backs a paged screen with an hour and minute pair taken from a timestamp, a refreshing flag and
 * tracking of category changes. The category flow and the time helpers come from interface
 * delegation to the injected objects. Every category value passes through applyCategory, which
 * sends a tracking event only when the category differs from the last one seen.
 */
package com.selrerio.android.view.miteVel

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.ConfigHolder
import app.component.GlobalEvents
import delegate.TimeMapper
import com.selrerio.android.tracking.ArticleTracker
import delegate.LiveNewsfeedCategoryVMDelegate
import domain.TokenDelegate
import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class MiteVelPagerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val miteVelCategoryVMDelegate: LiveNewsfeedCategoryVMDelegate,
    private val tokenDelegate: TokenDelegate,
    private val timeConverterDelegate: TimeMapper
) : ViewModel(),
    TimeMapper by timeConverterDelegate,
    LiveNewsfeedCategoryVMDelegate by miteVelCategoryVMDelegate,
    TokenDelegate by tokenDelegate {

    /**
     * Holds hour and minute as strings; init replaces the empty pair before any caller can read
     * it.
     */
    private val mutableTimeRange = MutableStateFlow(Pair("", ""))
    val timeRange: StateFlow<Pair<String, String>> = mutableTimeRange
    private val mutableRefreshing = MutableStateFlow(false)
    val refreshing: Flow<Boolean> = mutableRefreshing

    /**
     * Starts as news, so a first emission of news is not tracked.
     */
    var lastCategory: MiteVelCategory = MiteVelCategory.news
        private set

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope, feeding each emitted category to applyCategory.
            currentCategory.collectLatest {
                applyCategory(it)
            }
        }

        val currentTime = System.currentTimeMillis()
        mutableTimeRange.value = Pair(
            hourOf(currentTime).toString(),
            minuteOf(currentTime).toString()
        )
    }

    fun updateTimeRange(time: Long) {
        mutableTimeRange.value = Pair(
            hourOf(time).toString(),
            minuteOf(time).toString()
        )
    }

    fun setRefreshing(value: Boolean) {
        mutableRefreshing.value = value
    }

    fun onUpdateClick() {
        viewModelScope.launch {
            // Logging is skipped when no config is set, but the back request is still emitted.
            ConfigHolder.config?.logEvent("mitevel_refresh_button_select", null)
            GlobalEvents.backRequests.emit(Unit)
        }
    }

    fun trackCurrentCategoryDisplayed() {
        viewModelScope.launch {
            // Takes a single value from the category flow; applyCategory still drops it when it
            // equals lastCategory, so repeated calls send no duplicate events.
            val category = currentCategory.firstOrNull()
            if (category != null) {
                applyCategory(category)
            }
        }
    }

    private fun applyCategory(category: MiteVelCategory) {
        if (lastCategory != category) {
            lastCategory = category
            ArticleTracker.trackMiteVelCategorySelected(
                category.toString(),
                context.getString(category.titleRes)
            )
        }
    }
}
