/*
 * Gives the rarity filter adapter a name in this package.
 */
package app.rarity.filter

typealias RarityFilterParentAdapter = app.rarity.RarityFilterParentAdapter
