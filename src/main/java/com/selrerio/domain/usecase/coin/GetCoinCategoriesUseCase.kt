/*
 * Fetches coin categories from CoinRepository and hands back the list that getOrThrow extracts
 * from the repository's result; the dispatcher goes only to the UseCase base constructor.
 */
package com.selrerio.domain.usecase.coin

import coinparams.CoinCategoriesParams
import app.coins.data.CoinRepository
import com.selrerio.domain.UseCase
import com.selrerio.model.CoinCategory
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow

open class GetCoinCategoriesUseCase(
    dispatcher: CoroutineDispatcher,
    val repository: CoinRepository
) : UseCase<CoinCategoriesParams, List<CoinCategory>>(dispatcher) {
    override suspend fun execute(parameters: CoinCategoriesParams): List<CoinCategory> {
        return repository.getCoinCategories().getOrThrow()
    }
}
