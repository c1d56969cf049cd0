/*
 * Writes a tracking flag by passing the value held in an IsVisibleState to the matching
 * setting-repository setter.
 */
package com.selrerio.domain.usecase.setting

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import settings.model.IsVisibleState
import repository.SettingRepository

open class SetApptentiveTrackingUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
) : UseCase<IsVisibleState, Unit>(dispatcher) {
    /**
     * Errors from the repository are not caught here and reach the caller unchanged.
     */
    override suspend fun execute(params: IsVisibleState) {
        settingRepository.setApptentiveTracking(params.value)
    }
}
