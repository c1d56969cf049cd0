package app.domain.usecase

/** The request of the trait counts flow (MultiSourceFeedUseCase named "traitCounts"). */
typealias FilterCountUseCase = traits.TraitCountParameters
