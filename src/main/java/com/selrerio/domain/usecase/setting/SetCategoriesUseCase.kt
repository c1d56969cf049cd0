/*
 * Saves the cached category list by passing the list held in a CachedCategoryListState to the
 * setting repository.
 */
package com.selrerio.domain.usecase.setting

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import settings.model.CachedCategoryListState
import repository.SettingRepository

class SetCategoriesUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
): UseCase<CachedCategoryListState, Unit>(dispatcher) {
    /**
     * The list is passed through unchanged; an empty list is forwarded as is, with no check.
     */
    override suspend fun execute(params: CachedCategoryListState) {
      settingRepository.setCategories(params.list)
    }
}
