/*
 * Defines a sealed pair of card-list holders: a title row built from a section-text binding, and a
 * card row that also keeps a TraitAdapter listener alongside its binding.
 */
package app.view.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.collection.TraitAdapter
import app.databinding.CardItemBinding
import app.databinding.SectionTextBinding

sealed class CardListViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    class CardTitleViewHolder(
        val binding: SectionTextBinding
    ) : CardListViewHolder(binding.root)

    class CardItemViewHolder(
        val binding: CardItemBinding,
        val callback: TraitAdapter.TraitListener,
    ) : CardListViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }

}
