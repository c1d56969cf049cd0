/*
 * Exposes the newsfeed category data that an editing screen observes, and saves the user's choice.
 * The selected category and cached category flows are built once at construction from their use
 * cases and unwrapped with getData. The categories flow is derived from the cached list. The
 * getters hand back these same flow instances on every call. onSelectCategory launches the save on
 * the injected scope, so it returns before the write finishes.
 */
package com.selrerio.android.view.delegate

import javax.inject.Inject
import com.selrerio.android.extension.getData
import com.selrerio.domain.usecase.setting.SetCurrentCategoryUseCase
import com.selrerio.model.CachedCategory
import com.selrerio.model.Category

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import delegate.EditNewsfeedCategoryVMDelegate

import settings.CategoriesRequest
import settings.GetCachedCategoriesUseCase
import settings.model.CategorySelectionState
import javax.inject.Named
import settings.model.SettingFlowUseCase

class EditNewsfeedCategoryVMDelegateImpl @Inject constructor(
    private val scope: CoroutineScope,
    cachedCategoriesUseCase: GetCachedCategoriesUseCase,
    @Named("selectedCategory") selectedCategoryUseCase: SettingFlowUseCase,
    private val setCurrentCategoryUseCase: SetCurrentCategoryUseCase
) : EditNewsfeedCategoryVMDelegate {

    /**
     * The cast throws ClassCastException if the setting flow emits a value that is not a Category.
     */
    private val selectedCategory = selectedCategoryUseCase(
        Unit
    ).getData().map { it as Category }

    private val cachedCategories = cachedCategoriesUseCase(
        CategoriesRequest()
    ).getData()

    /**
     * Keeps only entries marked isMyChannel, in their cached order, and exposes their categories.
     */
    private val categories = cachedCategories.map { list ->
        list.filter { it.isMyChannel }.map { it.category }
    }

    /**
     * The launch is not awaited, so any failure from the use case surfaces in the injected scope
     * rather than to the caller.
     */
    override fun onSelectCategory(category: Category) {
        scope.launch {
            setCurrentCategoryUseCase(CategorySelectionState(category))
        }
    }

    override fun getCachedCategories(): Flow<List<CachedCategory>> {
        return cachedCategories
    }

    override fun getSelectedCategory(): Flow<Category> {
        return selectedCategory
    }

    /**
     * Emits a new filtered list each time the cached list emits. If no entry has isMyChannel set,
     * it emits an empty list.
     */
    override fun getCategories(): Flow<List<Category>> {
        return categories
    }
}
