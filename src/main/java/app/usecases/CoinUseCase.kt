package app.usecases

import com.selrerio.domain.UseCase
import com.selrerio.model.NftGiveaway

import nft.giveaway.repository.NftGiveawayRepository
import result.getOrThrow
import app.nft.remote.NftCollectionRepository
import app.storage.params.UpdateValueParams

import kotlinx.coroutines.CoroutineDispatcher

class CoinUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftGiveawayRepository
) : UseCase<PageRange, List<NftGiveaway>>(dispatcher) {
    /**
     * getOrThrow turns the repository Result into the list; a failure is thrown.
     */
    override suspend fun execute(params: PageRange): List<NftGiveaway> {
        return repository.getGiveaways(params.start, params.end).getOrThrow()
    }
}

class UpdateValueUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository
) : UseCase<UpdateValueParams, Unit>(dispatcher) {
    /**
     * updateTraitCounts gives no Result here, so nothing is unwrapped.
     */
    override suspend fun execute(params: UpdateValueParams) {
        repository.updateTraitCounts(params.value)
    }
}
