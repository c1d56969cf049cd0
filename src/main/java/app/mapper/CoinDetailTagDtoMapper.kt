package app.mapper

/** Maps [CoinDetailDto.Tag] into [CoinDetail.Tag]; the coin source does this mapping inline, field by field. */
open class CoinDetailTagDtoMapper
