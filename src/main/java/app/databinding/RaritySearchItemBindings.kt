package app.databinding

/**
 * The rarity search rows' bindings under the names RaritySearchAdapter builds them by. They are
 * the shared binding classes its holders (GlideItemBase) take: matched_item is StateViewsBinding's
 * ConstraintLayout variant, recent_added_item BannerBinding's variant 7 and
 * recent_added_header_item a CardItemBinding.
 */
typealias MatchedItemBinding = StateViewsBinding

typealias RecentAddedItemBinding = BannerBinding

typealias RecentAddedHeaderItemBinding = CardItemBinding
