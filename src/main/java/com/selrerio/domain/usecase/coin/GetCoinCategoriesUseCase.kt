package com.selrerio.domain.usecase.coin

import coinparams.CoinCategoriesParams
import coinrepository.CoinRepository
import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import results.getOrThrow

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
