/*
 * Implements a press-back-twice-to-exit rule: a first back press records its time and emits global
 * back-press and toast events, and a second press within two seconds emits on exitEvents instead.
 */
package com.selrerio.android.view.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerio.android.R
import app.component.GlobalEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Starts at zero, so the first press always falls into the else branch.
     */
    private var lastBackPressTime: Long = 0L
    private val mutableExitEvents = MutableSharedFlow<Unit>()
    val exitEvents: SharedFlow<Unit> = mutableExitEvents

    fun onBackPressed() {
        viewModelScope.launch {
            val currentTime = System.currentTimeMillis()
            // Example: a press at 10000 ms records the time; one at 11500 gives 1500 < 2000 and
            // exits. The stored time is not reset after an exit.
            if (currentTime - lastBackPressTime < BACK_PRESS_INTERVAL) {
                mutableExitEvents.emit(Unit)
            } else {
                lastBackPressTime = System.currentTimeMillis()
                GlobalEvents.backPressEvents.emit(Unit)
                GlobalEvents.toasts.emit(context.getString(R.string.press_back_again_to_exit))
            }
        }
    }

    companion object {
        private const val BACK_PRESS_INTERVAL = 2000L
    }
}
