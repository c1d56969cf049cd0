package app.mapper

/** Maps a collection item into [com.selrerio.model.Nft]; the rarity source does this inline. */
open class NftMapper
