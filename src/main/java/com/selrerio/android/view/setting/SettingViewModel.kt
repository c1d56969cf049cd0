/*
 * Backs the settings screen: it turns three boolean setting flows and one dark-mode flow into
 * typed Flows for the UI, and writes changes back through the matching set use cases, each
 * launched in viewModelScope. Logout does not act directly; it emits confirmation labels on a
 * shared flow that the screen collects to show a dialog. Construction logs a page-shown event to
 * two trackers, and user-related members come from the injected delegate.
 */
package com.selrerio.android.view.setting

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.TrackerHolder
import analytics.TrackingHolder
import app.ui.item.ItemLabels
import com.selrerio.android.R
import com.selrerio.android.extension.getData
import com.selrerio.domain.usecase.setting.SetAnalyticsTrackingUseCase
import com.selrerio.domain.usecase.setting.SetApptentiveTrackingUseCase
import com.selrerio.domain.usecase.setting.SetDarkModeUseCase
import com.selrerio.domain.usecase.setting.SetTrackingUseCase
import com.selrerio.model.DarkMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import settings.model.DarkModeState
import javax.inject.Named
import kotlinx.coroutines.flow.map
import settings.model.SettingFlowUseCase
import settings.DarkModeParams
import settings.GetDarkModeUseCase
import params.TrackingState
import settings.model.IsLoadingState
import settings.model.IsVisibleState
import delegate.UserVMDelegate

@HiltViewModel
class SettingViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val setTrackingUseCase: SetTrackingUseCase,
    @Named("tracking") trackingSettings: SettingFlowUseCase,
    private val setApptentiveTrackingUseCase: SetApptentiveTrackingUseCase,
    @Named("apptentiveTracking") apptentiveSettings: SettingFlowUseCase,
    private val setDarkModeUseCase: SetDarkModeUseCase,
    darkModeSettings: GetDarkModeUseCase,
    private val userVMDelegate: UserVMDelegate,
    private val setAnalyticsTrackingUseCase: SetAnalyticsTrackingUseCase,
    @Named("analyticsTracking") analyticsSettings: SettingFlowUseCase
) : ViewModel(), UserVMDelegate by userVMDelegate {
    /**
     * The cast throws ClassCastException when the flow is collected if the setting emits a
     * non-Boolean value.
     */
    val trackingEnabled: Flow<Boolean> = trackingSettings(Unit)
        .getData().map { it as Boolean }
    val apptentiveTrackingEnabled: Flow<Boolean> = apptentiveSettings(Unit)
        .getData().map { it as Boolean }
    val analyticsTrackingEnabled: Flow<Boolean> = analyticsSettings(Unit)
        .getData().map { it as Boolean }
    val darkMode: Flow<DarkMode> = darkModeSettings(DarkModeParams())
        .getData()

    // Emits dialog contents, e.g. the logout confirmation
    private val mutableDialogEvents = MutableSharedFlow<ItemLabels>()
    /**
     * Exposed as read-only so that only this class can emit dialog events.
     */
    val dialogEvents: SharedFlow<ItemLabels> = mutableDialogEvents

    /**
     * Runs once per ViewModel instance, so a screen recreated while the ViewModel survives does
     * not log these events again; a null tracker skips its event.
     */
    init {
        TrackingHolder.analyticsTracker?.trackEvent(
            "settings:shown", null
        )

        TrackerHolder.tracker?.trackEvent(
            "SettingsPageDisplayed"
        )
    }

    fun onClickLogout() {
        // emit suspends, so it needs a coroutine; with no replay or buffer, an event emitted while
        // nothing collects is dropped.
        viewModelScope.launch {
            val title = context.getString(R.string.log_out)
            val message = context.getString(R.string.log_out_confirm)
            val positive = context.getString(R.string.confirm)
            val negative = context.getString(R.string.cancel)
            // The labels go in as title, message, negative, then positive.
            mutableDialogEvents.emit(ItemLabels(title, message, negative, positive))
        }
    }

    fun setTracking(enabled: Boolean) {
        // The write runs in viewModelScope and is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            setTrackingUseCase(TrackingState(enabled))
        }
    }

    fun setApptentiveTracking(enabled: Boolean) {
        viewModelScope.launch {
            setApptentiveTrackingUseCase(IsVisibleState(enabled))
        }
    }

    fun setDarkMode(mode: DarkMode) {
        viewModelScope.launch {
            setDarkModeUseCase(DarkModeState(mode))
        }
    }

    fun setAnalyticsTracking(enabled: Boolean) {
        viewModelScope.launch {
            setAnalyticsTrackingUseCase(IsLoadingState(enabled))
        }
    }

}
