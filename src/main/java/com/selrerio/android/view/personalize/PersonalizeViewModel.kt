package com.selrerio.android.view.personalize

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.item.CategoryItemUi
import com.selrerio.domain.usecase.setting.SetCategoriesUseCase
import com.selrerio.model.CachedCategory
import com.selrerio.model.Category
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import settings.model.CachedCategoryListState
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class PersonalizeViewModel @Inject constructor(
    private val setCategoriesUseCase: SetCategoriesUseCase,
) : ViewModel() {
    val selectedCategories = MutableStateFlow<List<Category>>(emptyList())
    private val _allCategories = MutableStateFlow<List<Category>>(Category.values().toList())
    private val _navigationEvents = MutableSharedFlow<Unit>()

    val navigationEvents = _navigationEvents.asSharedFlow()

    /** Every category, in the order PersonalizeClickListener lists them. */
    val allCategories: StateFlow<List<Category>> get() = _allCategories

    /**
     * Both sources are StateFlows with initial values, so this emits at once, with nothing
     * selected until the first click.
     */
    val category =
        selectedCategories.combine(_allCategories) { selected, all ->
            all
                // The latest category is left out of the list
                .filterNot { it == Category.latest }
                .map { category ->
                    CategoryItemUi(
                        category = category,
                        isSelected = selected.contains(category),
                    )
                }
        }

    /**
     * Method for the ui to pass the currently selected categories
     */
    fun onCategoryClick(categories: List<Category>) {
        viewModelScope.launch {
            selectedCategories.emit(categories)
        }
    }

    /**
     * Saves the categories passed in, not the ones held in selectedCategories.
     */
    fun onNextClick(categories: List<Category>) {
        val cachedCategories =
            categories
                .map {
                    CachedCategory(
                        category = it,
                        isMyChannel = true,
                    )
                }
        viewModelScope.launch {
            setCategoriesUseCase.execute(CachedCategoryListState(cachedCategories))
            // Runs only after execute returns, so the choice is stored before moving on; if
            // execute throws, no navigation event is sent.
            _navigationEvents.emit(Unit)
        }
    }

    /**
     * Next as PersonalizeClickListener builds it: every category with its picked flag, so the
     * stored list keeps the ones left out as well.
     */
    fun onNextClick(categories: ArrayList<CachedCategory>) {
        viewModelScope.launch {
            setCategoriesUseCase.execute(CachedCategoryListState(categories))
            _navigationEvents.emit(Unit)
        }
    }

    /** Skip as PersonalizeClickListener builds it: every category picked. */
    fun onSkipClick(categories: ArrayList<CachedCategory>) = onNextClick(categories)

    fun onSkipClick() {
        val cachedCategories =
            _allCategories.value
                .map {
                    CachedCategory(
                        category = it,
                        isMyChannel = true,
                    )
                }
        viewModelScope.launch {
            // Saves every category, including Category.latest, which the displayed list leaves
            // out.
            setCategoriesUseCase.execute(CachedCategoryListState(cachedCategories))
            _navigationEvents.emit(Unit)
        }
    }
}
