package app.usecases

import com.selrerio.domain.UseCase
import com.selrerio.model.Nft

import app.nft.repository.NftRepository
import result.getOrThrow
import app.storage.StorageRepository
import app.storage.params.UpdateValueParams

import kotlinx.coroutines.CoroutineDispatcher

class CoinUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftRepository
) : UseCase<PageRange, List<Nft>>(dispatcher) {
    /**
     * unwrap turns the repository Result into the list; how failure surfaces depends on unwrap.
     */
    override suspend fun execute(params: PageRange): List<Nft> {
        return repository.getPage(params.start, params.end).getOrThrow()
    }
}

class UpdateValueUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: StorageRepository
) : UseCase<UpdateValueParams, Unit>(dispatcher) {
    /**
     * updateValue gives no Result here, so nothing is unwrapped.
     */
    override suspend fun execute(params: UpdateValueParams) {
        repository.updateValue(params.value)
    }
}
