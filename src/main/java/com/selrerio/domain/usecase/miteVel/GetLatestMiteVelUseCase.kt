/*
 * Fetches the latest live-news entries for one category from LiveNewsRepository and returns the
 * list that getOrThrow extracts from the repository's result.
 */
package com.selrerio.domain.usecase.miteVel

import com.selrerio.domain.UseCase
import com.selrerio.model.MiteVel
import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.CoroutineDispatcher
import mitevel.LatestMiteVelParams
import repository.LiveNewsRepository
import result.getOrThrow

class GetLatestMiteVelUseCase(
    dispatcher: CoroutineDispatcher,
    val miteVelRepository: LiveNewsRepository
) : UseCase<LatestMiteVelParams, List<MiteVel>>(dispatcher) {
    /**
     * A null category in the params is replaced by MiteVelCategory.news before the fetch.
     */
    override suspend fun execute(parameters: LatestMiteVelParams): List<MiteVel> {
        // Only the category is sent; a null category asks for all live news.
        return miteVelRepository.fetchMiteVel(
            parameters.category ?: MiteVelCategory.news
        ).getOrThrow()
    }
}
