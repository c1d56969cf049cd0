/*
 * Maps a CoinDto to a Coin and rejects only a coin that has no id.
 */
package app.mapper

import com.selrerio.data.model.dto.CoinDto
import com.selrerio.model.Coin

/** Flatten data model ([CoinDto]) into [Coin]. */
open class CoinDtoMapper {
  /**
   * The return null in the id argument exits toCoin before any Coin is built, because with is
   * inline.
   */
  open fun toCoin(input: CoinDto): Coin? {
    return with(input) {
      // Text fields and the 7-day chart default to empty, numeric market fields pass through
      // unchanged, and a missing cmcRank becomes -1.
      Coin(
        id = this.id ?: return null,
        name = this.name.orEmpty(),
        symbol = this.symbol.orEmpty(),
        slug = slug.orEmpty(),
        maxSupply = maxSupply,
        circulatingSupply = circulatingSupply,
        totalSupply = totalSupply,
        category = category.orEmpty(),
        description = description.orEmpty(),
        logo = logo.orEmpty(),
        price = price,
        volume24H = volume24h,
        volumeChange24H = volumeChange24h,
        percentChange1H = percentChange1h,
        percentChange24H = percentChange24h,
        percentChange7D = percentChange7d,
        percentChange30D = percentChange30d,
        percentChange60D = percentChange60d,
        percentChange90D = percentChange90d,
        marketCap = marketCap,
        marketCapDominance = marketCapDominance,
        fullyDilutedMarketCap = fullyDilutedMarketCap,
        chart7Day = chart7Days.orEmpty(),
        cmcRank = this.cmcRank ?: -1
      )
    }
  }
}
