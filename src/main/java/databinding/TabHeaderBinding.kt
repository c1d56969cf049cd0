package databinding

/**
 * selected_trait_item (a selected trait with its close button), the row TraitAdapter builds for
 * CardListViewHolder.CardItemViewHolder, which holds a CardItemBinding.
 */
typealias TabHeaderBinding = app.databinding.CardItemBinding
