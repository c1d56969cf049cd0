/*
 * Use case that runs the repository logout and returns Unit; the LogoutParams it receives are
 * never read.
 */
package com.selrerio.domain.usecase.user

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import params.LogoutParams
import repository.UserRepository

class LogoutUseCase(dispatcher: CoroutineDispatcher, private val userRepository: UserRepository) : UseCase<LogoutParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: LogoutParams) {
        userRepository.logout()
    }
}
