/*
 * Looks up one coin's detail and returns the value that getOrThrow extracts from the repository's
 * result.
 */
package com.selrerio.domain.usecase.coin

import coinparams.CoinDetailParams
import app.coins.data.CoinRepository
import com.selrerio.domain.UseCase
import com.selrerio.model.CoinDetail
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow

open class GetCoinDetailUseCase(
    dispatcher: CoroutineDispatcher,
    val repository: CoinRepository
) : UseCase<CoinDetailParams, CoinDetail>(dispatcher) {
    override suspend fun execute(parameters: CoinDetailParams): CoinDetail {
        // Only coinId is read from the params and passed to the repository.
        return repository.getCoinDetail(parameters.coinId).getOrThrow()
    }
}
