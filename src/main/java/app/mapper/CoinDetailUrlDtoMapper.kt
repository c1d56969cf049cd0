package app.mapper

/** Maps [CoinDetailDto.Url] into [CoinDetail.Url]; the coin source does this mapping inline, field by field. */
open class CoinDetailUrlDtoMapper
