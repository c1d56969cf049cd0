/*
 * Use case that passes the version from AppVersionParams to the repository's refuseAppVersion and
 * returns Unit; the dispatcher is handed to the UseCase base class.
 */
package com.selrerio.domain.usecase.user

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import params.AppVersionParams
import repository.UserRepository

class RefuseAppVersionUseCase(dispatcher: CoroutineDispatcher, private val userRepository: UserRepository) : UseCase<AppVersionParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: AppVersionParams) {
        userRepository.refuseAppVersion(parameters.version)
    }
}
