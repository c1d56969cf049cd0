/*
 * Four orderings, by rarity or by price, each ascending or descending.
 */
package com.selrerio.model

enum class RaritySortType {
    RarityHighToLow,
    RarityLowToHigh,
    PriceHighToLow,
    PriceLowToHigh
}
