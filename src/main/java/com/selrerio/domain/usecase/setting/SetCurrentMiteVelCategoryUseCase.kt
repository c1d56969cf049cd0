package com.selrerio.domain.usecase.setting

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import settings.model.MiteVelCategorySelectionState
import repository.SettingRepository

class SetCurrentMiteVelCategoryUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
) : UseCase<MiteVelCategorySelectionState, Unit>(dispatcher) {
    override suspend fun execute(params: MiteVelCategorySelectionState) {
        // This goes through setCurrentMiteVelCategory, a different repository call from
        // setCurrentCategory, so the two selections are set by separate calls.
        settingRepository.setCurrentMiteVelCategory(params.selectedCategory)
    }
}
