package com.selrerio.android.view.delegate

import javax.inject.Inject
import com.selrerio.android.extension.getData
import com.selrerio.domain.usecase.setting.SetCurrentMiteVelCategoryUseCase
import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import delegate.LiveNewsfeedCategoryVMDelegate
import settings.model.CurrentMiteVelCategoryRequest
import settings.model.MiteVelCategoriesRequest
import settings.model.MiteVelCategorySelectionState
import settings.model.SettingRepository

class LiveNewsfeedCategoryVMDelegateImpl @Inject constructor(
    private val scope: CoroutineScope,
    categorySettings: SettingRepository,
    currentCategorySettings: SettingRepository,
    private val setCurrentCategoryUseCase: SetCurrentMiteVelCategoryUseCase,
) : LiveNewsfeedCategoryVMDelegate {
    override val currentCategory: Flow<MiteVelCategory> =
        currentCategorySettings.type(CurrentMiteVelCategoryRequest()).getData()

    private val cachedCategories = categorySettings.type(MiteVelCategoriesRequest()).getData()

    /**
     * Callers see only the categories, without the settings wrapper around each entry.
     */
    override val categories: Flow<List<MiteVelCategory>> = cachedCategories.map { it.map { it.category } }

    /**
     * The selection is saved asynchronously, and the launched work stops if the scope is cancelled
     * first.
     */
    override fun onSelectCategory(category: MiteVelCategory) {
        scope.launch {
            setCurrentCategoryUseCase(MiteVelCategorySelectionState(category))
        }
    }
}
