/*
 * Lists the traits chosen as filters, each with a close image, or a single clear row shown for
 * NoTraitItem. Each SelectedTraitItem case maps to a layout id used as the view type.
 * onCreateViewHolder wraps the clear row's TextView root directly, binds the trait row by looking
 * up its children by hand, and passes the trait row the TraitListener. onBindViewHolder fills only
 * trait rows, giving each close image a click listener that carries the row's item, and
 * SearchDiffCallback decides which rows change.
 */
package app.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings

import com.selrerio.android.R

import app.adapter.ItemClickListener
import app.adapter.ViewClickListener
import app.databinding.SectionTextBinding
import databinding.TabHeaderBinding
import app.ui.diff.SearchDiffCallback
import app.util.CommonUtils
import app.ui.item.SelectedTraitItem
import app.view.holders.CardListViewHolder

import java.util.Objects

class TraitAdapter(
    val listener: TraitListener
) : ListAdapter<SelectedTraitItem, CardListViewHolder>(SearchDiffCallback()) {

    interface TraitListener {
        fun onRemoveTraitClick(selectedTraitItem: SelectedTraitItem.SelectedTraitItemUi)
        fun onClearAllClick()
    }

    /**
     * NoTraitItem is matched by equality rather than with is; with no else branch, the when must
     * cover every SelectedTraitItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is SelectedTraitItem.SelectedTraitItemUi -> R.layout.selected_trait_item
            SelectedTraitItem.NoTraitItem -> R.layout.clear_trait_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.clear_trait_item -> {
                val view = inflater.inflate(R.layout.clear_trait_item, parent, false)
                Objects.requireNonNull(view, "rootView")
                val binding = SectionTextBinding(view as TextView, 4)
                CardListViewHolder.CardTitleViewHolder(binding).apply {
                    // The clear row's listener gets only the adapter, set once at creation.
                    binding.root.setOnClickListener(ViewClickListener(this@TraitAdapter))
                }
            }

            R.layout.selected_trait_item -> {
                val view = inflater.inflate(R.layout.selected_trait_item, parent, false)
                // Look up each child view in turn; the first one missing is reported by its id
                var missingId = R.id.close_img
                val closeImg = ViewBindings.findChildViewById<ImageView>(view, R.id.close_img)
                if (closeImg != null) {
                    missingId = R.id.left_wrapper
                    val leftWrapper = ViewBindings.findChildViewById<LinearLayout>(view, R.id.left_wrapper)
                    if (leftWrapper != null) {
                        missingId = R.id.trait_name
                        val traitName = ViewBindings.findChildViewById<TextView>(view, R.id.trait_name)
                        if (traitName != null) {
                            missingId = R.id.trait_type
                            val traitType = ViewBindings.findChildViewById<TextView>(view, R.id.trait_type)
                            if (traitType != null) {
                                val binding = TabHeaderBinding(view as ConstraintLayout, closeImg, leftWrapper, traitName, traitType)
                                return CardListViewHolder.CardItemViewHolder(binding, listener)
                            }
                        }
                    }
                }
                // Reached only after a lookup returned null; for example, with close_img,
                // left_wrapper and trait_name present but trait_type absent, the message names
                // trait_type.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> throw IllegalArgumentException("Not support viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: CardListViewHolder, position: Int) {
        when (holder) {
            is CardListViewHolder.CardItemViewHolder -> {
                val item = currentList[position] as SelectedTraitItem.SelectedTraitItemUi
                holder.binding.apply {
                    // Replaced on every bind because it carries this item; a recycled holder would
                    // otherwise keep the earlier row's item.
                    closeImg.setOnClickListener(
                        ItemClickListener(holder, item)
                    )
                    // Both labels go through capitalizeFirst before display.
                    traitName.text = CommonUtils.capitalizeFirst(item.traitName)
                    traitType.text = CommonUtils.capitalizeFirst(item.traitType)
                }
            }
            is CardListViewHolder.CardTitleViewHolder -> {}
        }
    }


}
