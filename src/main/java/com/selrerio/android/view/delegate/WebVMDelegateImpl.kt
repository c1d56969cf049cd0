/*
 * Exposes web page loading state as flows: progress of 30 or more, the finish callback or any
 * error marks the page finished, and a disconnected-network error also emits a one-shot event.
 */
package com.selrerio.android.view.delegate

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.LogHelper
import delegate.WebVMDelegate

class WebVMDelegateImpl @Inject constructor() : ViewModel(), WebVMDelegate {
    private val _pageFinished = MutableStateFlow(false)
    override val pageFinished: StateFlow<Boolean> = _pageFinished

    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress

    private val eventChannel = MutableSharedFlow<Unit>()
    override val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()

    override fun onProgressChanged(newProgress: Int) {
        LogHelper.log("progress $newProgress")
        _progress.value = newProgress
        // E.g. 45 sets pageFinished to true while 20 leaves it as it was.
        if (newProgress >= 30) {
            _pageFinished.value = true
        }
    }

    override fun onPageFinished() {
        _pageFinished.value = true
    }

    override fun onReceivedError(errorMessage: String) {
        _pageFinished.value = true
        if (errorMessage.contains("ERR_INTERNET_DISCONNECTED")) {
            // emit suspends until current subscribers take the event and drops it when none are
            // subscribed, so it runs in the view model scope.
            viewModelScope.launch {
                eventChannel.emit(Unit)
            }
        }
    }
}
