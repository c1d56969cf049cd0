package mapper

/** Maps a ranking entry into [com.selrerio.model.Nft]; the NFT source does this mapping inline. */
open class NftSalesMapper
