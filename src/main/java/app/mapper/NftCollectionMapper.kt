/*
 * Turns a collection DTO, whose fields may each be null, into the domain model: missing texts
 * become empty strings, counts 0 and prices or volumes 0.0. The nested stats DTO is copied field
 * by field, and the default NftCollectionStats is used when it is absent. Several fields change
 * name on the way, e.g. contractAddress becomes address and externalUrl becomes websiteLink.
 */
package app.mapper

import com.selrerio.data.model.dto.NftCollectionDto
import com.selrerio.model.NftCollection
import com.selrerio.model.NftCollectionStats

/** Collection ([NftCollectionDto]) into [NftCollection]; a missing collection maps to an empty one. */
open class NftCollectionMapper {
  /**
   * Inside with, bare names such as slug read the DTO, or the substitute made when input is null,
   * so that case goes through the same fallbacks.
   */
  open fun map(input: NftCollectionDto?): NftCollection = with(input ?: NftCollectionDto()) {
    // assetCount comes from the collection's own totalSupply, while stats.totalSupply comes from
    // the stats DTO, so the two can differ.
    NftCollection(
      slug = slug.orEmpty(),
      name = name.orEmpty(),
      imageUrl = imageUrl.orEmpty(),
      bannerImageUrl = bannerImageUrl.orEmpty(),
      description = description.orEmpty(),
      address = contractAddress.orEmpty(),
      traits = collectionTraits.orEmpty(),
      assetCount = totalSupply ?: 0,
      stats = stats?.let { dto ->
        NftCollectionStats(
          oneDayVolume = dto.oneDayVolume ?: 0.0,
          oneDayChange = dto.oneDayChange ?: 0.0,
          oneDaySales = dto.oneDaySales ?: 0,
          oneDayAvgPrice = dto.oneDayAveragePrice ?: 0.0,
          sevenDayVolume = dto.sevenDayVolume ?: 0.0,
          sevenDayChange = dto.sevenDayChange ?: 0.0,
          sevenDayAvgPrice = dto.sevenDayAveragePrice ?: 0.0,
          thirtyDayVolume = dto.thirtyDayVolume ?: 0.0,
          thirtyDayChange = dto.thirtyDayChange ?: 0.0,
          thirtyDayAvgPrice = dto.thirtyDayAveragePrice ?: 0.0,
          totalSales = dto.totalSales ?: 0,
          totalSupply = dto.totalSupply ?: 0,
          count = dto.count ?: 0,
          numOfOwners = dto.numOwners ?: 0,
          avgPrice = dto.averagePrice ?: 0.0,
          numOfReports = dto.numReports ?: 0,
          marketCap = dto.marketCap ?: 0.0,
          floorPrice = dto.floorPrice ?: 0.0,
          totalVolume = dto.totalVolume ?: 0.0
        )
      } ?: NftCollectionStats(),
      websiteLink = externalUrl.orEmpty(),
      discordLink = discordUrl.orEmpty(),
      telegramLink = telegramUrl.orEmpty(),
      twitterLink = twitterUrl.orEmpty(),
      instagramLink = instagramUrl.orEmpty(),
      twitterUsername = twitterUsername.orEmpty(),
      instagramUsername = instagramUsername.orEmpty()
    )
  }
}
