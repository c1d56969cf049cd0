/*
 * Fetches coin data from CoinApi and maps the network DTOs to domain models. Each call is wrapped
 * by CallResultHandler with the ErrorMapper named dispatcher, so results come back as Result2
 * values. Most list mappings skip an entry whose required fields are null instead of failing the
 * whole result. Only the detail call throws UnknownException inside map, when the payload or its
 * coin is missing; what the caller then sees depends on Result2's map.
 */
package com.selrerio.data.repository.coin.datasource

import coinapi.CoinApi
import app.coins.data.CoinRepository
import com.selrerio.data.util.UnknownException
import com.selrerio.model.Coin
import com.selrerio.model.CoinCategory
import com.selrerio.model.CoinDetail
import com.selrerio.model.CoinHistoricalPrice
import result.Result2
import mapper.CoinCategoryDtoMapper
import app.mapper.CoinDetailDtoMapper
import app.mapper.CoinDtoMapper
import mapper.CoinHistoricalDtoMapper
import data.network.CallResultHandler
import data.network.ErrorMapper
import result.map

internal class RemoteCoinDataSourceImpl(
    private val api: CoinApi,
    private val safeCaller: CallResultHandler,
    private val dispatcher: ErrorMapper,
    private val coinMapper: CoinDtoMapper,
    private val categoryMapper: CoinCategoryDtoMapper,
    private val detailMapper: CoinDetailDtoMapper,
    private val historicalMapper: CoinHistoricalDtoMapper,
) : CoinRepository {
    override suspend fun getCoinCategories(): Result2<List<CoinCategory>> {
        return safeCaller.handleListCall(api.getCoinCategories(), dispatcher).map {
            // A category needs both slug and name, and one lacking either is left out. An empty
            // list can therefore also mean that every entry was incomplete.
            it.mapNotNull { category ->
                val slug = category.slug
                val name = category.name
                if (slug != null && name != null) {
                    CoinCategory(
                        slug = slug,
                        name = name
                    )
                } else null
            }
        }
    }

    override suspend fun getCoinHistoricalPrices(
        id: Long,
        convert: String,
    ): Result2<List<CoinHistoricalPrice>> {
        return safeCaller.handleCall(api.getCoinHistoricalPrices(id, convert), dispatcher).map {
            // Missing data or quotes give an empty list rather than an error. Only price and
            // timestamp are required, while volume and market cap may stay null. All values are
            // read from the usd quote, whatever convert was requested.
            it.data?.quotes?.mapNotNull { quote ->
                val price = quote?.quote?.usd?.price
                val volume24h = quote?.quote?.usd?.volume24h
                val marketCap = quote?.quote?.usd?.marketCap
                val timestamp = quote?.quote?.usd?.timestamp
                if (price != null && timestamp != null) {
                    CoinHistoricalPrice(
                        usdPrice = price,
                        volume24h = volume24h,
                        marketCap = marketCap,
                        timeStamp = timestamp
                    )
                } else null
            } ?: listOf()
        }
    }


    override suspend fun getCoinDetail(id: Long): Result2<CoinDetail> {
        return safeCaller.handleCall(api.getCoinDetail(id), dispatcher).map {
            // A detail cannot be built without its coin, so a missing payload or a coin the mapper
            // rejects throws UnknownException here instead of being skipped.
            val coinDto = it.data ?: throw UnknownException
            val coin = detailMapper.coinMapper.toCoin(coinDto) ?: throw UnknownException

            // History is null when the response has no price performance periods. Otherwise each
            // period is converted from its usd quote, which may itself be null.
            val history = detailMapper.priceMapper.let { map ->
                coinDto.pricePerformance?.periods?.let { dto ->
                    CoinDetail.History(
                        _7d = map.toTime(dto.days7?.quote?.usd),
                        _30d = map.toTime(dto.days30?.quote?.usd),
                        _90d = map.toTime(dto.days90?.quote?.usd),
                        _365d = map.toTime(dto.days365?.quote?.usd),
                        allTime = map.toTime(dto.allTime?.quote?.usd),
                        yesterday = map.toTime(dto.yesterday?.quote?.usd),
                        _24h = map.toTime(dto.hours24?.quote?.usd)
                    )
                }
            }

            // Tags missing a name or group are dropped, and absent tags give an empty list.
            val tags = coinDto.tags?.mapNotNull { dto ->
                val name = dto?.name
                val group = dto?.group
                if (name != null && group != null) {
                    CoinDetail.Tag(
                        name = name,
                        group = group
                    )
                } else null
            } ?: listOf()

            // A url entry is kept only when name, group, url and slug are all present.
            val urls = coinDto.urls?.mapNotNull { dto ->
                val name = dto?.name
                val group = dto?.group
                val url = dto?.url
                val slug = dto?.slug
                if (name != null && group != null && url != null && slug != null) {
                    CoinDetail.Url(
                        name = name,
                        group = group,
                        url = url,
                        slug = slug,
                    )
                } else null
            } ?: listOf()

            CoinDetail(
                coin = coin,
                history = history,
                volumeByMarketCap = coinDto.volumeToMarketCapRatio,
                tags = tags,
                urls = urls
            )
        }
    }

    override suspend fun getCoins(
        page: Int,
        size: Int,
        query: String,
        tags: List<String>,
        sortBy: String,
        sortOrder: String,
        convert: String?,
        category: Int?
    ): Result2<List<Coin>> {
        // The parameters go to the API unchanged, and convert and category may be null.
        return safeCaller.handleListCall(
            api.getCoins(
                page = page,
                size = size,
                query = query,
                sortBy = sortBy,
                tags = tags,
                sortOrder = sortOrder,
                convert = convert,
                category = category
            ),
            dispatcher
        ).map {
            // Coins the mapper returns null for are skipped, so a page can hold fewer than size
            // items.
            it.mapNotNull { dto ->
                coinMapper.toCoin(dto)
            }
        }
    }
}
