package rarityfilter

import app.nft.remote.NftCollectionRepository
import com.selrerio.domain.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Edits the trait filter: a RemoveTraitRequest drops one selected value, a ClearAllRequest all of them.
 */
class TraitFilterUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository
) : UseCase<Any, Unit>(dispatcher) {
    override suspend fun execute(params: Any) {
        when (params) {
            is RemoveTraitRequest -> repository.updateSort(params.traitType, params.traitName)
            is ClearAllRequest -> repository.clear()
        }
    }
}
