/*
 * Shows one trait type's values as check boxes built in code. The check state always comes from
 * the fragment's view model, read at bind time. Clicks write back to it through onTraitClick. The
 * adapter holds no selection state of its own.
 */
package com.selrerio.android.view.rarityFilter.child

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DiffCallback
import app.ui.item.TraitItemUi

/**
 * One trait type's values, each a check box "value (count)"; checking one adds it to the sheet's
 * selection for that trait type, unchecking removes it.
 */
class RarityFilterAdapter(
    private val fragment: RarityFilterChildFragment,
) : ListAdapter<TraitItemUi, RarityFilterAdapter.TraitViewHolder>(DiffCallback(1)) {

    /**
     * The check box is the whole row view, so it is both itemView and the only child reference.
     */
    class TraitViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraitViewHolder {
        /**
         * Converts 12 dp to pixels for this screen, truncating. At density 2.0 this gives 24 px on
         * every side.
         */
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
        val checkBox = CheckBox(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        return TraitViewHolder(checkBox).also { holder ->
            checkBox.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is being removed or the list
                // is pending an update. Such clicks are ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // A CheckBox flips its state before calling the click listener, so isChecked
                    // here is already the new state the user chose.
                    fragment.viewModel.onTraitClick(getItem(position), checkBox.isChecked)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TraitViewHolder, position: Int) {
        val item = getItem(position)
        holder.checkBox.text = "${item.title} (${item.displayCount})"
        // Reset from the view model on every bind, so a recycled box never keeps the check of the
        // value it showed before.
        holder.checkBox.isChecked = fragment.viewModel.isChecked(item)
    }
}
