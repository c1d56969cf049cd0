/*
 * Loads a list in pages for a ViewModel: subclasses supply loadPage, and loadMore runs it on a
 * private main-thread scope, merges new items into data, and publishes load state, refresh
 * progress and scroll-to-top signals as flows. The reachedEnd flag gates every load: it is set
 * when a load starts, and cleared only after a success that added items, by onRetry or by refresh.
 * refresh cancels running loads and starts again from offset 0. A network status change can
 * trigger onRetry after a failed load.
 */
package com.selrerio.android.view.delegate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrerio.android.networkStatusTracker

import app.component.GlobalEvents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import logging.LogHelper

import app.ui.diff.Identifiable
import result.Result2

import app.event.LoadMoreEvent

import app.common.LoadState

abstract class LoadMoreVM<T : Identifiable>: ViewModel(), LoadMoreEvent {

    /**
     * True while a load runs, after an error, or once a page adds nothing new; the default
     * canLoadMore reads it.
     */
    private var reachedEnd = false

    protected val loadState = MutableStateFlow<LoadState>(LoadState.Finished.Incomplete(true))
    val loadStateFlow = loadState.asStateFlow()

    protected val refreshing = MutableStateFlow(false)
    val refreshingFlow = refreshing.asStateFlow()

    protected val data = MutableStateFlow<List<T>>(listOf())
    val dataFlow = data.asStateFlow()

    protected val scrollToTopEvent = MutableSharedFlow<Unit>()
    val scrollToTopFlow = scrollToTopEvent.asSharedFlow()

    protected var pageSize: Int = 60
    /**
     * Holds an item offset rather than a page index: it grows by pageSize on each success (0, 60,
     * 120), and loadMore passes it to loadPage as page.
     */
    protected var currentPage: Int = 0

    /**
     * Kept apart from viewModelScope so refresh can cancel running loads with cancelChildren
     * without stopping the network collector.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        viewModelScope.launch {
            networkStatusTracker.status.collectLatest {
                // Retries only when the status has ordinal 1 and the last load ended in Error.
                if (it.ordinal == 1 && loadState.value is LoadState.Error) {
                    onRetry()
                }
            }
        }
    }

    abstract suspend fun loadPage(page: Int, pageSize: Int, refresh: Boolean): Result2<List<T>>

    override fun loadMore(refresh: Boolean) {
        scope.launch {
            if (!canLoadMore()) return@launch
            val page = if (refresh) 0 else currentPage
            onLoading()
            LogHelper.debug("start load more $page isRefresh $refresh")
            val result = loadPage(page, pageSize, refresh)
            when (result) {
                is Result2.Error -> {
                    LogHelper.info("Result.Error")
                    // If refresh cancelled this coroutine while loadPage ran, this throws, so a
                    // stale page is never applied.
                    ensureActive()
                    result.onError()
                }

                is Result2.Success -> {
                    LogHelper.info("Result.Success")
                    ensureActive()
                    result.onSuccess(refresh)
                }
            }
        }
    }

    override fun onRetry() {
        LogHelper.debug("onRetry")
        // Clears the gate so canLoadMore passes; the failed offset is retried because errors leave
        // currentPage unchanged.
        reachedEnd = false
        loadMore(false)
    }

    private fun onLoading() {
        val isEmpty = isListEmpty()
        LogHelper.debug("onLoading isEmpty $isEmpty")
        loadState.value = LoadState.Loading(isEmpty)
        // Set at load start so a second loadMore call is skipped until this one settles.
        reachedEnd = true
    }

    private fun Result2.Error.onError() {
        val isEmpty = isListEmpty()
        LogHelper.debug("onError isEmpty $isEmpty ${this.exception.stackTraceToString()}")
        reachedEnd = true
        loadState.value = LoadState.Error(this.exception, isEmpty)
        refreshing.value = false

        viewModelScope.launch {
            GlobalEvents.errors.emit(this@onError.exception)
        }
    }

    private fun Result2.Success<List<T>>.onSuccess(refresh: Boolean) {
        val responseData = this.data
        LogHelper.debug("updateData current page=$currentPage isRefresh=$refresh data=${responseData.size}")
        val currentData = if (refresh) {
            // Runs on viewModelScope, so a later refresh's cancelChildren on scope cannot drop the
            // scroll signal.
            viewModelScope.launch {
                delay(300)
                scrollToTopEvent.emit(Unit)
            }
            mutableListOf()
        } else {
            this@LoadMoreVM.data.value.toMutableList()
        }

        // Drops items whose uuid is already listed: with a and b shown and a page of b and c, only
        // c is added.
        val notDuplicatedData = responseData.filter { newData ->
            currentData.all { current -> current.uuid != newData.uuid }
        }

        currentData.addAll(notDuplicatedData)
        LogHelper.debug("notDuplicatedData=${notDuplicatedData.size}")
        LogHelper.debug("cachedData=${currentData.size}")
        this@LoadMoreVM.data.value = currentData

        currentPage = if (refresh) pageSize else currentPage + pageSize
        // The end is found by a page adding no new items, not by a short page, so a page of
        // duplicates also ends loading.
        val endOfPage = notDuplicatedData.isEmpty()
        val isEmpty = isListEmpty()
        LogHelper.debug("onSuccess isEmpty $isEmpty endOfPage $endOfPage")
        if (endOfPage) {
            reachedEnd = true
            loadState.value = LoadState.Finished.Complete(isEmpty)
        } else {
            loadState.value = LoadState.Loading(isEmpty)
            reachedEnd = false
        }
        refreshing.value = false

        // Fills a short list right away: 15 items after a non-empty page start the next load,
        // which passes canLoadMore because reachedEnd was just cleared.
        if (!endOfPage && currentData.size < 20) {
            LogHelper.debug("Auto load more because the data size is less than VISIBLE_THRESHOLD")
            loadMore()
        }
    }

    /**
     * The private scope is not tied to the ViewModel, so it must be cancelled here.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    protected open fun canLoadMore(): Boolean {
        return !reachedEnd
    }

    /**
     * An empty list with no load running shows as finished and empty, e.g. when a stored list
     * turns out to be empty.
     */
    protected fun checkIfNoDataAvailable() {
        if (isListEmpty() && loadState.value !is LoadState.Loading) {
            loadState.value = LoadState.Finished.Complete(true)
        }
    }

    protected open fun isListEmpty(): Boolean {
        return data.value.isEmpty()
    }

    override fun refresh() {
        // A cancelled load leaves reachedEnd true, so it is reset before the new load from offset
        // 0.
        scope.coroutineContext.cancelChildren()
        LogHelper.debug("onRefresh")
        reachedEnd = false
        refreshing.value = true
        loadMore(true)
    }
}
