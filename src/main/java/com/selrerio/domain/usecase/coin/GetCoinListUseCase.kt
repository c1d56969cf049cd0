package com.selrerio.domain.usecase.coin

import coinparams.CoinListParams
import coinrepository.CoinRepository
import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import results.getOrThrow

open class GetCoinListUseCase(
    dispatcher: CoroutineDispatcher,
    val coinRepository: CoinRepository
) : UseCase<CoinListParams, Any?>(dispatcher) {
    override suspend fun execute(parameters: CoinListParams): Any? {
        // The arguments are positional, so this order must match getCoinList's signature. A null
        // sortType or sortBy passes null rather than a default.
        return coinRepository.getCoinList(
            parameters.page,
            parameters.limit,
            parameters.query,
            parameters.tags,
            parameters.currency,
            parameters.sortType?.value,
            parameters.sortBy?.value,
            parameters.offset
        ).getOrThrow()
    }
}
