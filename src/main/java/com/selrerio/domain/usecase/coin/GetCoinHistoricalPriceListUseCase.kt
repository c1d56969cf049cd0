package com.selrerio.domain.usecase.coin

import coinparams.CoinHistoricalPriceParams
import coinrepository.CoinRepository
import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import results.getOrThrow

open class GetCoinHistoricalPriceListUseCase(
    dispatcher: CoroutineDispatcher,
    val coinRepository: CoinRepository
) : UseCase<CoinHistoricalPriceParams, Any?>(dispatcher) {
    override suspend fun execute(parameters: CoinHistoricalPriceParams): Any? {
        // The arguments are positional, so coinId must stay first and currency second to match the
        // repository's parameter order.
        return coinRepository.getCoinHistoricalPriceList(
            parameters.coinId,
            parameters.currency
        ).getOrThrow()
    }

}
