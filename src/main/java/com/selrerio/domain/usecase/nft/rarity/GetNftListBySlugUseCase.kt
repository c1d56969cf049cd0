package com.selrerio.domain.usecase.nft.rarity

import com.selrerio.domain.UseCase
import com.selrerio.model.NftsResponseDto
import kotlinx.coroutines.CoroutineDispatcher
import app.nft.remote.NftCollectionRepository
import nftrequest.NftListRequest
import util.getOrThrow

open class GetNftListBySlugUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository,
) : UseCase<NftListRequest, NftsResponseDto>(
    context = dispatcher,
) {
    override suspend fun execute(parameter: NftListRequest): NftsResponseDto {
        // Request fields map onto the repository call by name, except sortField becomes orderBy
        // and sortOrder becomes direction, so keep both pairs aligned when renaming.
        return repository.getNfts(
            slug = parameter.slug,
            orderBy = parameter.sortField,
            traits = parameter.traits,
            category = parameter.category,
            direction = parameter.sortOrder,
            page = parameter.page,
            pageSize = parameter.pageSize,
        ).getOrThrow()
    }
}
