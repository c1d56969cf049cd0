/*
 * Fetches a list of live-news entries from LiveNewsRepository, passing the fields of MiteVelParams
 * straight through, and returns the list that getOrThrow extracts from the repository's result.
 */
package com.selrerio.domain.usecase.miteVel

import com.selrerio.domain.UseCase
import com.selrerio.model.MiteVel
import kotlinx.coroutines.CoroutineDispatcher
import mitevel.MiteVelParams
import repository.LiveNewsRepository
import result.getOrThrow

class GetMiteVelUseCase(
    dispatcher: CoroutineDispatcher,
    val miteVelRepository: LiveNewsRepository
) : UseCase<MiteVelParams, List<MiteVel>>(dispatcher) {
    /**
     * No field is defaulted or checked here, so whatever each field holds reaches the repository
     * as it is.
     */
    override suspend fun execute(parameters: MiteVelParams): List<MiteVel> {
        // The params' fields are getMiteVelList's arguments, in its order.
        return miteVelRepository.getMiteVelList(
            parameters.refresh,
            parameters.logged,
            parameters.query,
            parameters.cursor,
            parameters.page,
            parameters.isPremium,
            parameters.category
        ).getOrThrow()
    }
}
