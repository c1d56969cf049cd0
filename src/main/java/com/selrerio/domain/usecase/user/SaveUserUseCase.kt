/*
 * Use case that stores a user: execute unwraps UserParams and hands its user to the repository's
 * saveUser, returning Unit.
 */
package com.selrerio.domain.usecase.user

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import params.UserParams
import repository.UserRepository

class SaveUserUseCase(dispatcher: CoroutineDispatcher, private val userRepository: UserRepository) : UseCase<UserParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: UserParams) {
        userRepository.saveUser(parameters.user)
    }
}
