/*
 * Use case that stores a token: execute takes the token out of TokenParams and passes it to the
 * repository's saveToken, returning Unit.
 */
package com.selrerio.domain.usecase.user

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import params.TokenParams
import repository.UserRepository

class SaveTokenUseCase(dispatcher: CoroutineDispatcher, private val userRepository: UserRepository) : UseCase<TokenParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: TokenParams) {
        userRepository.saveToken(parameters.token)
    }
}
