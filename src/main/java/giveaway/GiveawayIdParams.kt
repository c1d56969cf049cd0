package giveaway

/** The collection profile's trait counts (values per trait type), stored for the rarity filter. */
typealias GiveawayIdParams = app.storage.params.UpdateValueParams
