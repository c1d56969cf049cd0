/*
 * Drives a load-state machine whose subclasses supply fetchData and isEmpty. loadData runs on a
 * Main-dispatched supervisor scope: it publishes Loading, suspends in fetchData, and then
 * publishes Error or Finished.Complete. In both outcomes emptiness is checked again after the
 * fetch and the refreshing flag is cleared. refresh cancels running loads and raises the
 * refreshing flag before reloading, while retry only clears the running guard. Construction starts
 * a load at once and watches network status to retry after an error.
 */
package com.selrerio.android.view.delegate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.LoadState
import result.Result2
import app.delegate.LoadStateDelegate
import logging.LogHelper
import com.selrerio.android.networkStatusTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class LoadStateVM : ViewModel(), LoadStateDelegate {

    /**
     * Starts as Incomplete(true), so observers see an unloaded, empty state before the first load
     * publishes Loading.
     */
    private val mutableState = MutableStateFlow<LoadState>(LoadState.Finished.Incomplete(true))
    val state = mutableState.asStateFlow()

    /** The same state, under the name the markets screen's base fragment reads. */
    val loadStateFlow: StateFlow<LoadState>
        get() = state

    private val refreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = refreshing.asStateFlow()

    /**
     * With no replay, a scroll event emitted while nothing collects is dropped.
     */
    private val scrollToTopEvent = MutableSharedFlow<Unit>()
    val scrollToTopFlow: SharedFlow<Unit> = scrollToTopEvent.asSharedFlow()

    // Set while a load is running so that further calls to loadData are ignored
    private var loading = false

    /**
     * Clears the guard so the reload runs even if a load is marked as running; unlike refresh it
     * neither cancels jobs nor sets the refreshing flag.
     */
    override fun retry() {
        LogHelper.i("onRetry")
        loading = false
        loadData()
    }

    /**
     * SupervisorJob keeps one failed load from cancelling the scope; after cancelScope, later
     * loadData launches never run.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override fun cancelScope() {
        scope.cancel()
    }

    fun loadData() {
        scope.launch {
            // The guard is read and set on the main thread inside the coroutine, so a call made
            // while fetchData is suspended returns here.
            if (loading) return@launch

            val isEmpty = isEmpty()
            LogHelper.i("onLoading isEmpty $isEmpty")
            mutableState.value = LoadState.Loading(isEmpty)
            loading = true
            val result = fetchData()
            when (result) {
                is Result2.Error -> {
                    LogHelper.e("Result.Error")
                    // Throws if refresh cancelled this job during the fetch, so a stale result
                    // cannot overwrite the newer load's state.
                    ensureActive()
                    val error = result.exception
                    val isEmpty = isEmpty()
                    LogHelper.i("onError isEmpty $isEmpty ${error.stackTraceToString()}")

                    loading = false
                    mutableState.value = LoadState.Error(error, isEmpty)
                    refreshing.value = false
                }

                is Result2.Success -> {
                    LogHelper.e("Result.Success")
                    ensureActive()

                    scrollToTop()

                    val isEmpty = isEmpty()
                    LogHelper.i("onSuccess isEmpty $isEmpty")

                    loading = false
                    mutableState.value = LoadState.Finished.Complete(isEmpty)
                    refreshing.value = false
                }
            }
        }
    }

    abstract fun isEmpty(): Boolean

    abstract suspend fun fetchData(): Result2<Unit>

    override fun refresh() {
        // Cancelling children before clearing the guard stops the in-flight load, so only the new
        // load publishes state.
        scope.coroutineContext.cancelChildren()
        LogHelper.i("onRefresh")
        loading = false
        refreshing.value = true
        loadData()
    }

    private fun scrollToTop() {
        // Launched on viewModelScope, so cancelling scope through refresh or cancelScope does not
        // cancel a pending emission.
        viewModelScope.launch {
            scrollToTopEvent.emit(Unit)
        }
    }

    init {
        loadData()
        viewModelScope.launch {
            // Only a status whose ordinal is 1, arriving while the state is an Error, triggers
            // retry.
            networkStatusTracker.networkStatus.collect { connection ->
                if (connection.ordinal == 1) {
                    if (mutableState.value is LoadState.Error) {
                        retry()
                    }
                }
            }
        }
    }
}
