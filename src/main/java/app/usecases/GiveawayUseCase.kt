package app.usecases

import com.selrerio.domain.UseCase

import app.nft.repository.NftRepository
import result.getOrThrow
import app.storage.StorageRepository
import app.storage.params.SaveValueParams

import kotlinx.coroutines.CoroutineDispatcher

class GiveawayUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftRepository
) : UseCase<GiveawayParams, Unit>(dispatcher) {
    override suspend fun execute(params: GiveawayParams) {
        // The call yields a Unit Result, and unwrap decides how a failure reaches the caller.
        return repository.participateInGiveaway(params.giveawayId, params.conditions).getOrThrow()
    }
}

class SaveValueUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: StorageRepository
) : UseCase<SaveValueParams, Unit>(dispatcher) {
    override suspend fun execute(params: SaveValueParams) {
        // saveValue gives no Result here, so nothing is unwrapped.
        repository.saveValue(params.value)
    }
}
