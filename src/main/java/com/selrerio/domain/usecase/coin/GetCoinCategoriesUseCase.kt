package com.selrerio.domain.usecase.coin

import coinparams.CoinCategoriesParams
import app.coins.data.CoinRepository
import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow

open class GetCoinCategoriesUseCase(
    dispatcher: CoroutineDispatcher,
    val repository: CoinRepository
) : UseCase<CoinCategoriesParams, Any?>(dispatcher) {
    /**
     * The parameters are never read, because the repository call takes no arguments.
     */
    override suspend fun execute(parameters: CoinCategoriesParams): Any? {
        return repository.getCoinCategories().getOrThrow()
    }
}
