package filters

import app.storage.params.SaveValueParams
import rarityfilter.ClearAllRequest
import rarityfilter.TraitFilterUseCase

/** The filter sheet's "clear all" runs the trait filter use case with its clear request. */
typealias ClearAllFiltersUseCase = TraitFilterUseCase

typealias ClearAllFiltersRequest = ClearAllRequest

/** The filter sheet's "apply": the selected values per trait type, saved as the selected traits. */
fun GiveawayIdRequest(selectedFilters: Map<String, List<String>>) = SaveValueParams(selectedFilters)
