package com.selrerio.domain.usecase.nft.rarity

import com.selrerio.domain.UseCase
import com.selrerio.model.Nft
import kotlinx.coroutines.CoroutineDispatcher
import app.nft.remote.NftCollectionRepository
import nftrequest.NftListRequest
import result.getOrThrow

open class GetNftListBySlugUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository,
) : UseCase<NftListRequest, List<Nft>>(
    context = dispatcher,
) {
    override suspend fun execute(parameter: NftListRequest): List<Nft> {
        // Request fields map onto the repository call by name: sortField becomes sortBy, query the
        // token id, page the offset and pageSize the limit. A missing sort is sent empty.
        return repository.getNfts(
            slug = parameter.slug,
            sortBy = parameter.sortField.orEmpty(),
            traits = parameter.traits,
            tokenId = parameter.query,
            sortOrder = parameter.sortOrder.orEmpty(),
            offset = parameter.page,
            limit = parameter.pageSize,
        ).getOrThrow()
    }
}
