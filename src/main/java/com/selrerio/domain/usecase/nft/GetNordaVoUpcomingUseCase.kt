package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import nft.NftProjectRepository
import params.UpcomingProjectsRequest
import com.selrerio.model.NftProject
import result.getOrThrow

class GetNordaVoUpcomingUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftProjectRepository
) : UseCase<UpcomingProjectsRequest, List<NftProject>>(dispatcher) {

    /**
     * Only the limit is forwarded; the overview always shows the first projects of all chains.
     */
    public override suspend fun execute(params: UpcomingProjectsRequest) =
        repository.getOverviewUpcomingProjects(params.limit).getOrThrow()
}
