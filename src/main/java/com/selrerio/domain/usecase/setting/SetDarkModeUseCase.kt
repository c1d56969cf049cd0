/*
 * Saves the dark-mode choice by passing the darkMode field of a DarkModeState to the setting
 * repository.
 */
package com.selrerio.domain.usecase.setting

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import settings.model.DarkModeState
import repository.SettingRepository

open class SetDarkModeUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
) : UseCase<DarkModeState, Unit>(dispatcher) {

    /**
     * No validation or mapping happens here; the value is written as received.
     */
    override suspend fun execute(params: DarkModeState) {
        settingRepository.setDarkMode(params.darkMode)
    }
}
