package mapper

/** Maps a ranking entry into [com.selrerio.model.NftTrader]; the NFT source does this mapping inline. */
open class NftSellerMapper
