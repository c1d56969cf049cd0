/*
 * Fetches one page of upcoming NFT projects from the project repository and unwraps the result
 * into a plain List<NftProject>.
 */
package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import nft.NftProjectRepository
import params.NftUpcomingParams
import com.selrerio.model.NftProject
import result.getOrThrow

class GetTalvoViaProjectsUseCase(
    dispatcher: CoroutineDispatcher,
    private val nftRepository: NftProjectRepository
) : UseCase<NftUpcomingParams, List<NftProject>>(dispatcher) {

    /**
     * Page, size and category are passed by position, so their order must match the parameters of
     * fetchUpcomingProjects.
     */
    public override suspend fun execute(params: NftUpcomingParams) =
        nftRepository.fetchUpcomingProjects(
            params.page,
            params.size,
            params.category
        ).getOrThrow()
}
