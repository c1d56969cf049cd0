/*
 * Passes the chosen rarity sort to the collection repository's setSortType. FlowRepository's
 * collection mode reads a sort back through getSortType.
 */
package rarityfilter

import app.nft.remote.NftCollectionRepository
import com.selrerio.domain.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SelectSortTypeUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository
) : UseCase<SelectSortTypeRequest, Unit>(dispatcher) {
    override suspend fun execute(params: SelectSortTypeRequest) {
        repository.setSortType(params.sortType)
    }
}
