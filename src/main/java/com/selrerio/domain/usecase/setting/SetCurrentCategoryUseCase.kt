/*
 * Records the selected category by passing the selection held in a CategorySelectionState to the
 * setting repository.
 */
package com.selrerio.domain.usecase.setting

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import settings.model.CategorySelectionState
import repository.SettingRepository

open class SetCurrentCategoryUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
) : UseCase<CategorySelectionState, Unit>(dispatcher) {
    /**
     * The class is open, so a subclass may override execute to change how the selection is stored.
     */
    override suspend fun execute(params: CategorySelectionState) {
        settingRepository.setCurrentCategory(params.selectedCategory)
    }
}
