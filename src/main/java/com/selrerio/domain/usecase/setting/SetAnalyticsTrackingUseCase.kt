/*
 * Writes the analytics-tracking setting by passing the value held in an IsLoadingState to the
 * setting repository.
 */
package com.selrerio.domain.usecase.setting

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import settings.model.IsLoadingState
import repository.SettingRepository

open class SetAnalyticsTrackingUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
) : UseCase<IsLoadingState, Unit>(dispatcher) {
    /**
     * There is no try block here, so a failing repository write propagates to the caller.
     */
    override suspend fun execute(params: IsLoadingState) {
        settingRepository.setAnalyticsTracking(params.value)
    }
}
