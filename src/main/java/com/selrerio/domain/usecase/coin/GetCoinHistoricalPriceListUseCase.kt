package com.selrerio.domain.usecase.coin

import coinparams.CoinHistoricalPriceParams
import app.coins.data.CoinRepository
import com.selrerio.domain.UseCase
import com.selrerio.model.CoinHistoricalPrice
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow

open class GetCoinHistoricalPriceListUseCase(
    dispatcher: CoroutineDispatcher,
    val coinRepository: CoinRepository
) : UseCase<CoinHistoricalPriceParams, List<CoinHistoricalPrice>>(dispatcher) {
    override suspend fun execute(parameters: CoinHistoricalPriceParams): List<CoinHistoricalPrice> {
        // The arguments are positional, so coinId must stay first and the time range second to
        // match the repository's parameter order.
        return coinRepository.getCoinHistoricalPrices(
            parameters.coinId,
            parameters.segment
        ).getOrThrow()
    }

}
