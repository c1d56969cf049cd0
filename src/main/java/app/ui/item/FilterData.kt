/*
 * Holds search text, selected traits by type and rarity sort; defaults are empty text, no traits
 * and high-to-low.
 */
package app.ui.item

import com.selrerio.model.RaritySortType

data class FilterData(
    val text: String = "",
    val traits: Map<String, List<String>> = emptyMap(),
    val sortType: RaritySortType = RaritySortType.RarityHighToLow
)
