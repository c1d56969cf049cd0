package usecase

/** The trait list's requests: the trait counts flow, the sort type flow and the sort type choice. */
typealias FilterCountUseCase = traits.TraitCountParameters

typealias SortTypeUseCase = rarityfilter.SortTypeUseCase

typealias SelectSortTypeRequest = rarityfilter.SelectSortTypeRequest

typealias SelectSortTypeUseCase = rarityfilter.SelectSortTypeUseCase
