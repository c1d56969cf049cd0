/*
 * Holds the filter sheet's shared state and forwards its actions to use cases. navigateChildFilter
 * emits a trait type on childFilter, which the sheet fragment turns into a pushed value screen.
 * Apply sends selectedFilters to the save use case, and clear-all empties the map before calling
 * the clear use case.
 */
package com.selrerio.android.view.rarityFilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import filters.ClearAllFiltersRequest
import filters.ClearAllFiltersUseCase
import filters.GiveawayIdRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.usecases.SaveValueUseCase as GiveawayUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RarityFilterBSViewModel @Inject constructor(
    private val giveawayUseCase: GiveawayUseCase,
    private val clearAllFiltersUseCase: ClearAllFiltersUseCase,
) : ViewModel() {
    /**
     * Without replay or buffer, emit suspends until subscribers receive the value.
     */
    private val _childFilter = MutableSharedFlow<String>()
    val childFilter = _childFilter.asSharedFlow()

    /**
     * Maps a trait type to its chosen values. The same map instance is passed into the apply
     * request.
     */
    val selectedFilters = mutableMapOf<String, MutableList<String>>()

    fun navigateChildFilter(traitType: String) {
        viewModelScope.launch {
            _childFilter.emit(traitType)
        }
    }
    fun onApplyClick() {
        viewModelScope.launch {
            giveawayUseCase(GiveawayIdRequest(selectedFilters = selectedFilters))
        }
    }
    fun onClearAllClick() {
        // The map is emptied synchronously, before the clear use case is launched.
        selectedFilters.clear()
        viewModelScope.launch {
            clearAllFiltersUseCase(ClearAllFiltersRequest())
        }
    }
}
