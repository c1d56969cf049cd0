package app.rarity.filter

/** A trait row's click, by the row's position: TraitFilterClickLambda. */
typealias RarityFilterParentAction = com.selrerio.android.view.rarityFilter.parent.TraitFilterClickLambda
