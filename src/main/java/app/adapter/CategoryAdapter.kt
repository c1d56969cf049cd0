/*
 * Renders a row of tappable category labels and marks the selected one with a heavier font and a
 * distinct colour. Each holder gets a ClickHandler when it is created. At tap time that handler
 * reads the holder's position and calls clickListener with that position and its SelectedCategory,
 * so the caller can change the selection and submit a new list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionTextBinding
import app.ui.item.SelectedCategory
import app.resources.ColorResolver
import app.common.FontHelper
import com.selrerio.android.R

class CategoryAdapter(
    val clickListener: CategoryClickListener,
) : ListAdapter<SelectedCategory, CategoryAdapter.CategoryViewHolder>(object :
    DiffUtil.ItemCallback<SelectedCategory>() {
    /**
     * Every pair counts as the same item, so rows are paired by position and areContentsTheSame
     * alone decides which rows rebind, for example when only the isSelected flag changes.
     */
    override fun areItemsTheSame(
        oldItem: SelectedCategory,
        newItem: SelectedCategory
    ) = true

    override fun areContentsTheSame(
        oldItem: SelectedCategory,
        newItem: SelectedCategory
    ) = oldItem == newItem
}) {
    // Public, so the click listener can read the tapped category.
    public override fun getItem(position: Int): SelectedCategory = super.getItem(position)

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        val current = getItem(position)
        holder.binding.textView.apply {
            text = current.category
            isSelected = current.isSelected
        }
        // Both branches set font and colour, because a recycled holder may still carry the other
        // state's styling.
        if (current.isSelected) {
            FontHelper.setFont(holder.binding.textView, R.font.avenirltpro_black)
            holder.binding.textView.setTextColor(holder.selectedColor)
        } else {
            FontHelper.setFont(holder.binding.textView, R.font.avenirltpro_roman)
            holder.binding.textView.setTextColor(holder.unselectedColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = SectionTextBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.category_bubble, parent, false) as TextView,
            3
        )
        return CategoryViewHolder(binding).apply {
            itemView.setOnClickListener(ClickHandler(this, this@CategoryAdapter))
        }
    }

    inner class CategoryViewHolder(
        val binding: SectionTextBinding
    ) : RecyclerView.ViewHolder(binding.textView) {
        /**
         * Both colours come from theme attributes and are resolved once per holder, not on each
         * bind.
         */
        val selectedColor = ColorResolver.resolveColor(itemView.context, R.attr.onSelectedSurface)
        val unselectedColor =
            ColorResolver.resolveColor(itemView.context, android.R.attr.textColorTertiary)
    }

    fun interface CategoryClickListener {
        fun onItemClick(view: View, position: Int, item: SelectedCategory?)
    }
}
