/*
 * Looks up a giveaway by the id in CoinIdParams and passes the dispatcher on to UseCase.
 */
package usecase

import app.usecases.CoinIdParams
import com.selrerio.domain.UseCase
import com.selrerio.model.NftGiveaway
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import nft.giveaway.repository.NftGiveawayRepository
import result.getOrThrow

/**
 * One giveaway, with the signed-in user's participation.
 */
class GetGiveawayDetailUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val repository: NftGiveawayRepository
) : UseCase<CoinIdParams, NftGiveaway>(dispatcher) {
    /**
     * The repository's result is unwrapped with getOrThrow, so the caller gets the giveaway
     * itself.
     */
    override suspend fun execute(params: CoinIdParams): NftGiveaway =
        repository.getGiveaway(params.id).getOrThrow()
}
