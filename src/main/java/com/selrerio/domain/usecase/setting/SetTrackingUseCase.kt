/*
 * Writes the general tracking setting by passing the value of a TrackingState to the setting
 * repository, and hands the dispatcher to UseCase.
 */
package com.selrerio.domain.usecase.setting

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import params.TrackingState
import repository.SettingRepository

open class SetTrackingUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
) : UseCase<TrackingState, Unit>(dispatcher) {

    /**
     * Any repository exception is not caught here and reaches the caller.
     */
    override suspend fun execute(params: TrackingState) {
        settingRepository.setTracking(params.value)
    }
}
