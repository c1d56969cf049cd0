/*
 * Shows a title string in a section-text row by setting it directly on the binding's root view.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionTextBinding

class NftTitleViewHolder(
    internal val binding: SectionTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    internal fun bindText(item: String) = binding.root.setText(item)
}
