/*
 * Shows selectable categories in a RecyclerView, one TextView per row. onCreateViewHolder inflates
 * a row and attaches its click listener once, and onBindViewHolder writes the item's capitalized
 * name and selected state. A click hands the row's Category to the CategorySelectListener. The
 * adapter never changes the selection itself, so a newly submitted list is needed to show a
 * change.
 */
package app.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.R
import com.selrerio.model.Category
import app.databinding.TextPairBinding
import app.ui.item.CategoryItemUi
import app.util.CommonUtils
import java.util.Objects

class CategoryAdapter(
    val listener: CategorySelectListener
) : ListAdapter<CategoryItemUi, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<CategoryItemUi>() {

    /**
     * Matched by equals; contents then compare only category and isSelected.
     */
    override fun areItemsTheSame(oldItem: CategoryItemUi, newItem: CategoryItemUi): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: CategoryItemUi, newItem: CategoryItemUi): Boolean = oldItem.category == newItem.category && oldItem.isSelected == newItem.isSelected
}) {
    /** Public, for the click listeners that read the clicked row's item. */
    public override fun getItem(position: Int): CategoryItemUi = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        // Inflation must give a non-null root that is a TextView, or these lines throw.
        Objects.requireNonNull(view, "rootView")
        val textView = view as TextView
        // Both binding slots get the same TextView, so primaryText and secondaryText are one view.
        return CategoryViewHolder(TextPairBinding(textView, textView, 0))
            .apply {
                binding.primaryText.setOnClickListener {
                    // adapterPosition is read when the click happens. NO_POSITION means the row
                    // was removed or is waiting for layout, so the click is dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener.onCategoryClick(getItem(adapterPosition).category)
                }
            }
    }

    inner class CategoryViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.primaryText) {
        fun bind(item: CategoryItemUi) {
            binding.secondaryText.text = CommonUtils.capitalizeFirst(item.category.name)
            binding.secondaryText.isSelected = item.isSelected
        }
    }

    interface CategorySelectListener {
        fun onCategoryClick(category: Category)
    }
}
