package app.mapper

/** Maps a participation condition; NftGiveawayDtoMapper does this inline. */
open class NftGiveawayParticipateConditionDtoMapper
