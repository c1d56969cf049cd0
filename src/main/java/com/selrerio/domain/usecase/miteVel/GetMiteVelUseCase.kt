package com.selrerio.domain.usecase.miteVel

import com.selrerio.domain.UseCase
import com.selrerio.model.MiteVel
import kotlinx.coroutines.CoroutineDispatcher
import livenewsparams.MiteVelParams
import livenewsrepository.MiteVelRepository
import results.getOrThrow

class GetMiteVelUseCase(
    dispatcher: CoroutineDispatcher,
    val miteVelRepository: MiteVelRepository
) : UseCase<MiteVelParams, List<MiteVel>?>(dispatcher) {
    override suspend fun execute(parameters: MiteVelParams): List<MiteVel>? {
        // The singular category field feeds the plural categories argument. Named arguments keep
        // the seven filters independent of the repository's parameter order.
        return miteVelRepository.getMiteVel(
            isLive = parameters.isLive,
            isPinned = parameters.isPinned,
            query = parameters.query,
            cursor = parameters.cursor,
            limit = parameters.limit,
            isFeatured = parameters.isFeatured,
            categories = parameters.category
        ).getOrThrow()
    }
}
