/*
 * Builds the filter rows by combining the current sort type with the trait counts. Each emission
 * yields a new list: an optional sort row first, then one row per trait type. Sort clicks go to a
 * use case run in viewModelScope.
 */
package com.selrerio.android.view.rarityFilter.parent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.item.FilterItem as RarityFilterItemUI
import com.selrerio.android.view.rarityFilter.RarityFilterBSViewModel
import com.selrerio.model.RaritySortType
import result.getValueOrNull
import app.domain.usecase.MultiSourceFeedUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import repository.FlowRepository
import result.Result2
import usecase.FilterCountUseCase
import usecase.SelectSortTypeRequest
import usecase.SelectSortTypeUseCase
import usecase.SortTypeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class RarityFilterParentViewModel @Inject constructor(
    @Named("traitCounts") multiSourceFeedUseCase: MultiSourceFeedUseCase,
    private val selectSortTypeUseCase: SelectSortTypeUseCase,
    @Named("sortType") flowRepository: FlowRepository,
) : ViewModel() {

    /**
     * The fragment sets this in onViewCreated, and reading it before that throws.
     */
    lateinit var bottomSheetViewModel: RarityFilterBSViewModel

    /**
     * The cast gives the flow the element type that the combine lambda below declares.
     */
    private val sortType = flowRepository(SortTypeUseCase()) as Flow<Result2<RaritySortType>>
    private val filterCount = multiSourceFeedUseCase(FilterCountUseCase()) as Flow<Result2<Map<String, Map<String, Int>>>>

    /**
     * Emits once both flows have produced a value, and again on each emission from either one,
     * using the latest value of the other.
     */
    val filterItems = combine(sortType, filterCount) { sortResult: Result2<RaritySortType>, result: Result2<Map<String, Map<String, Int>>> ->
        val filterItems = mutableListOf<RarityFilterItemUI>()

        // A result with no value leaves out the sort row and does not fail the list.
        sortResult.getValueOrNull()?.let { sortType ->
            filterItems.add(RarityFilterItemUI.SortByFilterItem(sortType))
        }

        result.getValueOrNull()?.let { filterCount ->
            filterCount.entries.forEach {
                // The count is the number of inner entries, not the sum of their Ints. For
                // example, {"Hat": {"Red": 3, "Blue": 5}} gives "2". Rows follow the map's
                // iteration order.
                filterItems.add(
                    RarityFilterItemUI.TraitFilterItemUI(
                        traitType = it.key,
                        count = it.value.size.toString()
                    )
                )
            }
        }

        // Returns a read-only copy of the list that was built.
        filterItems.toList()
    }

    /**
     * The list changes only if the sort type flow then emits the new value.
     */
    fun onSortTypeClick(raritySortType: RaritySortType) {
        viewModelScope.launch { selectSortTypeUseCase(SelectSortTypeRequest(raritySortType)) }
    }
}
