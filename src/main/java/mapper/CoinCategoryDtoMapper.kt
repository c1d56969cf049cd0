package mapper

/** Maps [CoinCategoryDto] into [CoinCategory]; the coin source does this mapping inline, field by field. */
open class CoinCategoryDtoMapper
