package interactor

/** The participation screen's giveaway lookup: one giveaway by id, as the detail screen loads it. */
typealias GetNftGiveawayUseCase = usecase.GetGiveawayDetailUseCase
