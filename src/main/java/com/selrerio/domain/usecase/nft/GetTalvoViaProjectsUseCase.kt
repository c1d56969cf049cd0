package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import nft.NftProjectRepository
import params.NftUpcomingProjectsParams
import app.util.AndroidUtils

class GetTalvoViaProjectsUseCase(
    dispatcher: CoroutineDispatcher,
    private val nftRepository: NftProjectRepository
) : UseCase<NftProjectPagedData, NftUpcomingProjectsParams, Unit>(dispatcher) {

    public override suspend fun execute(params: NftUpcomingProjectsParams) =
        AndroidUtils.getOrThrow(
            nftRepository.fetchUpcomingProjects(
                page = params.page,
                size = params.size,
                params.category
            )
        )
}
