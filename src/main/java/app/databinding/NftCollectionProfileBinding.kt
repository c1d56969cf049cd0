package app.databinding

/** Binding of the nft_collection_profile layout, generated as MainTabsBinding (ProfilePagerBinding). */
typealias NftCollectionProfileBinding = MainTabsBinding
