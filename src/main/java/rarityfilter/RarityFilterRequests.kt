package rarityfilter

import com.selrerio.model.RaritySortType

// Asks for the chosen sort of the collection's NFTs.
class SortTypeUseCase

// Asks for the selected trait values.
class TraitsRequest

class SelectSortTypeRequest(val sortType: RaritySortType)

class RemoveTraitRequest(val traitType: String, val traitName: String)

class ClearAllRequest
