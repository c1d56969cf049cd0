package databinding

/**
 * tag_item's binding: a single chip, bound by the generated ChipBinding.
 */
typealias TagItemBinding = app.databinding.ChipBinding
