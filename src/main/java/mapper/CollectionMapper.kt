package mapper

/** Maps a ranking entry into [com.selrerio.model.NftCollection]; the NFT source does this mapping inline. */
open class CollectionMapper
