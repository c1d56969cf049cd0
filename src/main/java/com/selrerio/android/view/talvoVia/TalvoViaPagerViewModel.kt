/*
 * Holds the selected project category and derives one labelled item per category, each marked as
 * selected or not. The result is exposed as a StateFlow, and writing selectedCategory re-emits the
 * whole list.
 */
package com.selrerio.android.view.talvoVia

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.item.SelectedCategory
import com.selrerio.model.TalvoViaProjectCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import sharing.SharingDefaults
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TalvoViaPagerViewModel @Inject constructor(@ApplicationContext context: Context) : ViewModel() {
    /**
     * Starts at All, and each new value rebuilds the item list below.
     */
    val selectedCategory = MutableStateFlow(TalvoViaProjectCategory.All)

    val categoryItems: Flow<List<SelectedCategory>> =
        selectedCategory.map { selectedCategory ->
            TalvoViaProjectCategory.values().map { category ->
                val select = category == selectedCategory
                // Exactly one item is selected per emission, because the non-null current value
                // equals one enum constant.
                SelectedCategory(select, context.getString(category.stringResId))
            }
        }

    /**
     * Holds an empty list until the first mapping emits, and SharingDefaults.started decides when
     * upstream runs.
     */
    val categories: StateFlow<List<SelectedCategory>> = categoryItems.stateIn(viewModelScope, SharingDefaults.started, listOf())
}
