package app.databinding

/**
 * The NFT detail rows' bindings under the names VelveDexAdapter builds them by: nft_detail_name
 * is a TextPairBinding (its root TextView in both slots) and rarity_trait_item a ListItemBinding.
 */
typealias NameBinding = TextPairBinding

typealias TraitBinding = ListItemBinding
