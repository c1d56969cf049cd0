package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import nft.NftProjectRepository
import params.NftOverviewParams
import app.util.AndroidUtils

class GetNordaVoUpcomingUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftProjectRepository
) : UseCase<NordaVoUpcomingMetadata, NftOverviewParams, Unit>(dispatcher) {

    /**
     * Only the page is forwarded, and the inferred return type must stay compatible with
     * NordaVoUpcomingMetadata.
     */
    public override suspend fun execute(params: NftOverviewParams) =
        AndroidUtils.getOrThrow(repository.fetchProjectsPage(params.page))
}
