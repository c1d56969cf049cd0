/*
 * Exposes the selected and available categories as flows built from two named setting flows,
 * casting each emitted value to its expected type. It saves a new selection through the use case
 * on the injected scope.
 */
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
import com.selrerio.model.CachedMiteVelCategory
import javax.inject.Named
import settings.model.MiteVelCategorySelectionState
import settings.model.SettingFlowUseCase

class LiveNewsfeedCategoryVMDelegateImpl @Inject constructor(
    private val scope: CoroutineScope,
    @Named("miteVelCategories") categorySettings: SettingFlowUseCase,
    @Named("miteVelCategory") currentCategorySettings: SettingFlowUseCase,
    private val setCurrentCategoryUseCase: SetCurrentMiteVelCategoryUseCase,
) : LiveNewsfeedCategoryVMDelegate {
    /**
     * The cast throws ClassCastException in the collector if the setting emits anything other than
     * a MiteVelCategory.
     */
    override val currentCategory: Flow<MiteVelCategory> =
        currentCategorySettings(Unit).getData().map { it as MiteVelCategory }

    /**
     * The list cast is unchecked, so a wrong element type only fails when categories maps each
     * entry to its category.
     */
    @Suppress("UNCHECKED_CAST")
    private val cachedCategories = categorySettings(Unit).getData().map { it as List<CachedMiteVelCategory> }

    override val categories: Flow<List<MiteVelCategory>> = cachedCategories.map { it.map { it.category } }

    /**
     * Returns at once because the write runs in a coroutine on scope, so currentCategory may not
     * reflect it yet.
     */
    override fun onSelectCategory(category: MiteVelCategory) {
        scope.launch {
            setCurrentCategoryUseCase(MiteVelCategorySelectionState(category))
        }
    }
}
