/*
 * Turns the category red-dot flag on or off by passing an IsEnabledState value to the setting
 * repository.
 */
package com.selrerio.domain.usecase.setting

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import settings.model.IsEnabledState
import repository.SettingRepository

class SetCategoryRedDotUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
) : UseCase<IsEnabledState, Unit>(dispatcher) {

    /**
     * Nothing is returned, and a repository failure propagates to the caller.
     */
    override suspend fun execute(params: IsEnabledState) {
        settingRepository.setCategoryRedDot(params.value)
    }
}
