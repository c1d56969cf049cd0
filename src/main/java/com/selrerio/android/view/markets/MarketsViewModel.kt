/*
 * Loads the coin categories and puts an "All" entry with an empty slug in front of them. It also
 * maps the current selection to one selected flag per tab. Search text typed in the screen goes to
 * GlobalEvents.currentPageTitle, debounced by 300 ms except when it is cleared. Tab selection is
 * by index into the same list that fetchData fills.
 */
package com.selrerio.android.view.markets

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selrerio.android.R
import com.selrerio.android.extension.stateIn
import com.selrerio.android.view.delegate.LoadStateVM
import com.selrerio.domain.usecase.coin.GetCoinCategoriesUseCase
import com.selrerio.model.CoinCategory
import result.map
import app.component.GlobalEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import coinparams.CoinCategoriesParams
import result.Result2
import app.ui.item.SelectedCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class MarketsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val categoriesUseCase: GetCoinCategoriesUseCase,
) :
    LoadStateVM() {
    private var searchJob: Job? = null

    private val categoriesState = MutableStateFlow<List<CoinCategory>>(emptyList())
    val categories = categoriesState.asStateFlow()

    val selectedCategory = MutableStateFlow<CoinCategory?>(null)
    /**
     * While nothing has been selected, index 0 (the "All" entry) is flagged. Otherwise each
     * category is flagged by equality with the selection. For example, a null selection over [All,
     * A, B] gives [true, false, false].
     */
    val selectedCategoryItemUIList =
        selectedCategory.combine(categoriesState) { selectedCategory, categories ->
            categories.mapIndexed { index, coinCategory ->
                SelectedCategory(
                    if (index == 0 && selectedCategory == null) true else coinCategory == selectedCategory,
                    coinCategory.name
                )
            }
        }.stateIn(viewModelScope, emptyList())

    override suspend fun fetchData(): Result2<Unit> {
        return categoriesUseCase(CoinCategoriesParams()).map {
            // The "All" entry is always first, so index 0 and the null-selection default in
            // selectedCategoryItemUIList both refer to it.
            val list = mutableListOf(
                CoinCategory(
                    slug = "",
                    name = context.getString(R.string.all),
                )
            )
            list.addAll(it)
            categoriesState.value = list
        }
    }

    /**
     * Reports empty until fetchData has stored a list. After that, the list holds at least the
     * "All" entry.
     */
    override fun isEmpty(): Boolean {
        return categoriesState.value.isEmpty()
    }

    fun onSearchTextChanged(text: String) {
        // Cancelling the previous job means only the latest text is published if typing continues
        // within 300 ms.
        searchJob?.cancel()
        // Empty text is published without delay, so clearing the search takes effect at once.
        searchJob = if (text.isEmpty()) {
            viewModelScope.launch {
                GlobalEvents.currentPageTitle.value = text
            }
        } else {
            viewModelScope.launch {
                // wait for typing to settle before publishing the text
                delay(300)
                GlobalEvents.currentPageTitle.value = text
            }
        }
    }

    fun onSelectCategory(index: Int) {
        viewModelScope.launch {
            // The index must be within the list last stored by fetchData. Otherwise the lookup
            // throws inside the launched coroutine.
            selectedCategory.emit(categoriesState.value[index])
        }
    }
}
