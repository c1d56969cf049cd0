/*
 * Builds every row in code: a LinearLayout holding two padded TextViews, wrapped in a
 * LinearPairBinding. The view type from getItemViewType picks the row's orientation, holder class
 * and click wiring in onCreateViewHolder. onBindViewHolder then fills the texts by item kind. Sort
 * rows give the Callback to their holder, trait rows get a listener on the whole row, and reset
 * rows get none here.
 */
package app.rarity

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.adapter.MixedClickListener
import app.databinding.LinearPairBinding
import app.ui.diff.StatusDiffCallback
import app.ui.item.FilterItem
import app.view.holders.SortListViewHolder
import com.selrerio.android.R
import com.selrerio.model.RaritySortType

/**
 * The filter sheet's first page: the sort choice (rarity high to low / low to high), then one row
 * per trait type with the number of its values. Rows are plain pairs of texts built here.
 */
class RarityFilterParentAdapter(
    val callback: Callback,
) : ListAdapter<FilterItem, SortListViewHolder>(StatusDiffCallback()) {

    interface Callback {
        fun onTraitFilterClick(item: FilterItem.TraitFilterItemUI)
        fun onSortTypeClick(sortType: RaritySortType)
    }

    /**
     * This when is an expression with no else, so it must cover every FilterItem kind; adding a
     * kind without a branch here stops the code compiling.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FilterItem.SortByFilterItem -> SORT_OPTIONS
        is FilterItem.TraitFilterItemUI -> TRAIT
        FilterItem.ResetFilterItem -> RESET
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortListViewHolder {
        val context = parent.context
        // Converts 16dp to pixels at the screen's density, e.g. 32 px at density 2.0; toInt drops
        // any fraction.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val row = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The two sort options stack one above the other, while trait and reset rows put label
            // and count side by side.
            orientation = if (viewType == SORT_OPTIONS) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        }
        val texts = List(2) {
            TextView(context).apply {
                setPadding(padding, padding, padding, padding)
                gravity = Gravity.CENTER_VERTICAL
                // In side-by-side rows the first text has weight 1 and fills the space the wrapped
                // second text leaves, which pushes the count to the end. In the sort row both
                // texts span the full width with no weight.
                row.addView(this, LinearLayout.LayoutParams(
                    if (viewType == SORT_OPTIONS || it == 0) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    if (viewType != SORT_OPTIONS && it == 0) 1f else 0f,
                ))
            }
        }
        // The view type goes into the binding along with the row and its two texts.
        val binding = LinearPairBinding(row, texts[0], texts[1], viewType)
        // Only the sort labels are fixed at creation; trait and reset texts are set in
        // onBindViewHolder.
        return when (viewType) {
            SORT_OPTIONS -> {
                texts[0].setText(R.string.rarity_high_to_low)
                texts[1].setText(R.string.rarity_low_to_high)
                SortListViewHolder.SortOptionsViewHolder(binding, callback)
            }
            TRAIT -> SortListViewHolder.SortFooterViewHolder(binding).also { holder ->
                row.setOnClickListener(MixedClickListener(holder, this))
            }
            else -> SortListViewHolder.SortFooterViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: SortListViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is FilterItem.SortByFilterItem -> {
                // These casts depend on getItemViewType giving each item kind the holder class
                // that onCreateViewHolder built for its type.
                val binding = (holder as SortListViewHolder.SortOptionsViewHolder).binding
                binding.firstText.isSelected = item.selectedSortType == RaritySortType.RarityHighToLow
                binding.secondText.isSelected = item.selectedSortType == RaritySortType.RarityLowToHigh
                // The chosen option is shown fully opaque and the other is dimmed to 60%.
                binding.firstText.alpha = if (binding.firstText.isSelected) 1f else 0.6f
                binding.secondText.alpha = if (binding.secondText.isSelected) 1f else 0.6f
            }
            is FilterItem.TraitFilterItemUI -> {
                val binding = (holder as SortListViewHolder.SortFooterViewHolder).binding
                // Upper-cases only the first char of the trait type, e.g. "background" becomes
                // "Background".
                binding.firstText.text = item.traitType.replaceFirstChar { it.uppercase() }
                binding.secondText.text = item.count
            }
            FilterItem.ResetFilterItem -> {
                val binding = (holder as SortListViewHolder.SortFooterViewHolder).binding
                binding.firstText.setText(R.string.clear_all)
                // The reset row has no count, so its second text is blank.
                binding.secondText.text = ""
            }
        }
    }

    /**
     * View type ids; they only need to differ from one another.
     */
    private companion object {
        const val SORT_OPTIONS = 0
        const val TRAIT = 1
        const val RESET = 2
    }
}
