package app.usecases

import com.selrerio.domain.UseCase

import nft.giveaway.repository.NftGiveawayRepository
import result.getOrThrow
import app.nft.remote.NftCollectionRepository
import app.storage.params.SaveValueParams

import kotlinx.coroutines.CoroutineDispatcher

class GiveawayUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftGiveawayRepository
) : UseCase<GiveawayParams, Unit>(dispatcher) {
    override suspend fun execute(params: GiveawayParams) {
        // The call yields a Result; getOrThrow throws a failure to the caller.
        repository.participate(params.giveawayId, params.conditions).getOrThrow()
    }
}

class SaveValueUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository
) : UseCase<SaveValueParams, Unit>(dispatcher) {
    override suspend fun execute(params: SaveValueParams) {
        // updateSelectedTraits gives no Result here, so nothing is unwrapped.
        repository.updateSelectedTraits(params.value)
    }
}
