package com.selrerio.domain.usecase.coin

import coinparams.CoinListParams
import app.coins.data.CoinRepository
import com.selrerio.domain.UseCase
import com.selrerio.model.Coin
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow

open class GetCoinListUseCase(
    dispatcher: CoroutineDispatcher,
    val coinRepository: CoinRepository
) : UseCase<CoinListParams, List<Coin>>(dispatcher) {
    override suspend fun execute(parameters: CoinListParams): List<Coin> {
        // Named arguments keep this call independent of getCoins' parameter order. A null sortType
        // or sortBy sends an empty value rather than a default.
        return coinRepository.getCoins(
            page = parameters.page,
            pageSize = parameters.limit,
            query = parameters.search,
            tagSlugs = parameters.categories,
            sortBy = parameters.sortBy?.value.orEmpty(),
            sortOrder = parameters.sortType?.value.orEmpty(),
            convert = parameters.currency,
            categoryId = null
        ).getOrThrow()
    }
}
