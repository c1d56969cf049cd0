/*
 * Builds the rows for one trait type from the trait count feed, and edits the parent sheet's
 * selection when a row is toggled. The trait type comes from saved state. The fragment sets
 * parentViewModel; until it does, rows come out unchecked and clicks change nothing.
 */
package com.selrerio.android.view.rarityFilter.child

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.common.NumberFormatter
import result.getValueOrNull
import app.domain.usecase.FilterCountUseCase
import app.domain.usecase.MultiSourceFeedUseCase
import app.ui.item.TraitItemUi
import com.selrerio.android.view.rarityFilter.RarityFilterBSViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import result.Result2

@HiltViewModel
class RarityFilterChildViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @Named("traitCounts") repository: MultiSourceFeedUseCase,
) : ViewModel() {
    var parentViewModel: RarityFilterBSViewModel? = null

    /**
     * Throws if saved state has no value for this key.
     */
    private val traitType: String =
        savedStateHandle.get<String>("filter_trait_type")!!

    /**
     * Unchecked cast: the feed is read as trait type mapped to value-to-count maps. A failed
     * result or an absent trait type yields an empty list.
     */
    val traitItems = (repository(FilterCountUseCase()) as Flow<Result2<Map<String, Map<String, Int>>>>)
        .map {
            buildList<TraitItemUi> {
                // Read on each emission, so checked flags reflect the selection at that moment.
                val filters = parentViewModel?.selectedFilters
                it.getValueOrNull()?.get(traitType)
                    ?.map {
                        // The sort runs after every add, so the finished list is ordered by count;
                        // for example, a=3 and b=10 give [b, a].
                        add(
                            TraitItemUi(
                                title = it.key,
                                count = it.value,
                                displayCount = NumberFormatter.formatIntegralCompact(it.value.toDouble()),
                                checked = filters?.get(traitType)?.contains(it.key) == true
                            )
                        )
                        // Highest counts first
                        sortByDescending { it.count }
                    }
            }
        }

    /** Whether the value is in the sheet's selection now (the row's own flag is from its emission). */
    fun isChecked(item: TraitItemUi): Boolean =
        parentViewModel?.let { it.selectedFilters?.get(traitType)?.contains(item.title) == true } ?: item.checked

    /**
     * Adds the value to the sheet's selection for this trait type, or takes it out; the selection
     * is applied when the sheet's apply button is pressed.
     */
    fun onTraitClick(item: TraitItemUi, checked: Boolean) {
        // Returns with no change when there is no parent or no selection map; otherwise getOrPut
        // may add an empty list for this type.
        val selected = parentViewModel?.selectedFilters?.getOrPut(traitType) { mutableListOf() } ?: return
        if (checked) {
            if (!selected.contains(item.title)) selected.add(item.title)
        } else {
            selected.remove(item.title)
            // Drops the empty entry, so no key is left for a type with nothing selected.
            if (selected.isEmpty()) parentViewModel?.selectedFilters?.remove(traitType)
        }
    }
}
