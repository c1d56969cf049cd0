package com.selrerio.domain.usecase.nft.rarity

import com.selrerio.domain.UseCase
import com.selrerio.model.DefaultRaritiesResponseDto
import kotlinx.coroutines.CoroutineDispatcher
import app.nft.remote.NftCollectionRepository
import nftrequest.DefaultRarityRequest
import util.getOrThrow

open class GetRecentlyAddedNftCollectionUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository,
) : UseCase<DefaultRarityRequest, DefaultRaritiesResponseDto>(
    context = dispatcher,
) {
    override suspend fun execute(parameter: DefaultRarityRequest): DefaultRaritiesResponseDto {
        // The result of getCollections is unwrapped with getOrThrow and returned as the default
        // rarities response.
        return repository.getCollections().getOrThrow()
    }
}
