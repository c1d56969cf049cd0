/*
 * Drives the feed pager's category state, forwarding every interface method to the injected
 * delegate. Each change of the selected category, watched from init, is reported to ArticleTracker
 * once. Clicking the category control clears the red-dot setting and emits a one-shot event.
 * Collecting categoryList stores every category as enabled when none are stored.
 */
package com.selrerio.android.view.feed

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerio.android.extension.getData
import com.selrerio.android.tracking.ArticleTracker
import com.selrerio.domain.usecase.setting.SetCategoriesUseCase
import com.selrerio.domain.usecase.setting.SetCategoryRedDotUseCase
import com.selrerio.model.CachedCategory
import com.selrerio.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.model.CachedCategoryListState
import javax.inject.Named
import settings.model.SettingFlowUseCase
import settings.model.IsEnabledState
import delegate.EditNewsfeedCategoryVMDelegate

@HiltViewModel
class FeedPagerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val setCategoryRedDotUseCase: SetCategoryRedDotUseCase,
    @Named("categoryRedDot") getCachedCategoriesUseCase: SettingFlowUseCase,
    private val setCategoriesUseCase: SetCategoriesUseCase,
    private val editNewsfeedCategoryVMDelegate: EditNewsfeedCategoryVMDelegate
) : ViewModel(), EditNewsfeedCategoryVMDelegate {

    private val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = eventChannel

    /**
     * Reads the setting injected under the categoryRedDot name and casts each value to Boolean, so
     * any other value type throws ClassCastException.
     */
    val categoriesState = getCachedCategoriesUseCase(Unit).getData().map { it as Boolean }

    private var currentCategory = Category.latest

    init {
        viewModelScope.launch {
            getSelectedCategory()
                .collectLatest { category ->
                    updateCurrentCategory(category)
                }
        }
    }

    /**
     * Clears the red-dot flag before emitting; the event has no replay, so it is lost if nothing
     * is collecting eventFlow.
     */
    fun onClickCategory() = viewModelScope.launch {
        setCategoryRedDotUseCase(IsEnabledState(false))
        eventChannel.emit(Unit)
    }

    private fun updateCurrentCategory(category: Category) {
        // Starts from Category.latest, so a first selection of latest is never tracked, and a
        // selection seen by both init and trackCurrentCategoryDisplayed is tracked once.
        if (currentCategory != category) {
            currentCategory = category
            ArticleTracker.trackCategorySelected(category.toString(), context.getString(category.stringResId))
        }
    }

    // When no categories are stored yet, all categories get saved as enabled
    val categoryList = getCategories().map {
        // Runs only while categoryList is collected, and again on every empty emission; the empty
        // list itself is still passed downstream.
        if (it.isEmpty()) {
            val list = Category.values().map { CachedCategory(it, true) }
            setCategoriesUseCase(CachedCategoryListState(list))
        }
        it
    }

    fun trackCurrentCategoryDisplayed() = viewModelScope.launch {
        // Takes only the current selection; if the flow completes without a value, nothing is
        // tracked.
        val category = getSelectedCategory().firstOrNull()
        if (category != null) {
            updateCurrentCategory(category)
        }
    }

    override fun onSelectCategory(category: Category) {
        editNewsfeedCategoryVMDelegate.onSelectCategory(category)
    }

    override fun getCachedCategories(): Flow<List<CachedCategory>> {
        return editNewsfeedCategoryVMDelegate.getCachedCategories()
    }

    override fun getSelectedCategory(): Flow<Category> {
        return editNewsfeedCategoryVMDelegate.getSelectedCategory()
    }

    override fun getCategories(): Flow<List<Category>> {
        return editNewsfeedCategoryVMDelegate.getCategories()
    }
}
