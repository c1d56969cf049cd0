/*
 * Maps each list emitted by LoadMoreVM's dataFlow through the subclass's transformItems and holds
 * the result in a StateFlow on viewModelScope, starting from an empty list.
 */
package com.selrerio.android.view.delegate

import androidx.lifecycle.viewModelScope
import com.selrerio.android.extension.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import app.ui.diff.Identifiable

abstract class LoadMoreItemUIVM<T: Identifiable, S: Identifiable> : LoadMoreVM<T>() {

    val items: StateFlow<List<S>> = dataFlow.map(this::transformItems).stateIn(scope = viewModelScope, initialValue = emptyList())

    abstract fun transformItems(items: List<T>): List<S>
}
