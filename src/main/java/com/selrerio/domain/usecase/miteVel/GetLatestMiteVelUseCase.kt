package com.selrerio.domain.usecase.miteVel

import com.selrerio.domain.UseCase
import com.selrerio.model.MiteVel
import kotlinx.coroutines.CoroutineDispatcher
import livenewsparams.LatestMiteVelParams
import livenewsrepository.MiteVelRepository
import results.getOrThrow

class GetLatestMiteVelUseCase(
    dispatcher: CoroutineDispatcher,
    val miteVelRepository: MiteVelRepository
) : UseCase<LatestMiteVelParams, List<MiteVel>>(dispatcher) {
    override suspend fun execute(parameters: LatestMiteVelParams): List<MiteVel> {
        // The category field is sent as the repository's query argument, so LatestMiteVelParams
        // has no separate search text.
        return miteVelRepository.getLatestMiteVel(
            query = parameters.category
        ).getOrThrow()
    }
}
