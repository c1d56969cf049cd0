/*
 * Groups four mappers and exposes the time, tag and URL mappers under the new names price, badge
 * and url.
 */
package app.mapper

open class CoinDetailDtoMapper(
  coinMapper: CoinDtoMapper,
  coinDetailTimeDtoToModel: CoinDetailTimeDtoMapper,
  coinDetailTagDtoToModel: CoinDetailTagDtoMapper,
  coinDetailUrlDtoToModel: CoinDetailUrlDtoMapper
) {
  val coinMapper = coinMapper

  val priceMapper = coinDetailTimeDtoToModel

  val badgeMapper = coinDetailTagDtoToModel

  val urlMapper = coinDetailUrlDtoToModel
}
