/*
 * Shows title rows and category rows in a RecyclerView for editing categories. The item at each
 * position picks both the layout, which also serves as the view type, and the branch that binds
 * it. Category and MyChannel rows share one layout and one holder, so each bind resets every
 * property it styles. Holders send clicks straight to the AdapterListener given at construction.
 * Reordering is done by CategoryDragHelper, which reads displayItems and reports moves.
 */
package app.editcategory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CategoryBinding
import app.databinding.TextTripleBinding

import com.selrerio.android.R

class EditCategoryAdapter(
    private val listener: AdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder; nothing in this
     * class changes it.
     */
    val items: MutableList<EditCategoryItem> = mutableListOf()

    /**
     * The same list object as items, not a copy, so it shows every change to items;
     * CategoryDragHelper copies it before it reorders anything.
     */
    internal val displayItems: List<EditCategoryItem> = items

    init {
        // Pending scroll state is restored only once the adapter has items, so a list that is
        // filled later does not lose its saved position.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id is the view type, and onCreateViewHolder switches on the same
        // ids.
        return when (items[position]) {
            is EditCategoryItem.Category, is EditCategoryItem.MyChannel -> R.layout.category
            is EditCategoryItem.Title -> R.layout.title_category
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val editCategoryViewHolder = holder as EditCategoryViewHolder
        when (val item = items[position]) {
            is EditCategoryItem.Category -> {
                // Category rows are always clickable and opaque, show the add icon and hide the
                // close button. Each property the MyChannel branch sets is reset here because
                // holders are recycled between the two kinds.
                with (editCategoryViewHolder as EditCategoryViewHolder.CategoryViewHolder) {
                    this.item = item
                    with (binding.categoryContainer) {
                        isClickable = true
                        alpha = 1f
                        background = normalBackground
                    }
                    with (binding.category) {
                        text = context.getString(item.category.stringResId)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(addIcon, null, null, null)
                        setTextColor(normalTextColor)
                    }
                    with (binding.closeImgv) {
                        isInvisible = true
                        isClickable = false
                    }
                }
            }
            is EditCategoryItem.MyChannel -> {
                with (editCategoryViewHolder as EditCategoryViewHolder.CategoryViewHolder) {
                   this.item = item
                    with (binding.categoryContainer) {
                        // In edit mode the row itself takes no clicks; only the close button can.
                        isClickable = !item.isEditMode
                        background = if (item.isSelected) {
                            selectedBackground
                        } else {
                            normalBackground
                        }
                        // Example: with isEditMode true and canEdit false, alpha is 0.5 and the
                        // close button is hidden; with canEdit true, alpha is 1 and the close
                        // button is shown and clickable.
                        alpha = if (!item.canEdit && item.isEditMode) {
                            0.5f
                        } else {
                           1f
                        }
                    }
                    with (binding.category) {
                        text = context.getString(item.category.stringResId)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        setTextColor(
                            if (item.isSelected) {
                                selectedTextColor
                            } else {
                                normalTextColor
                            }
                        )
                    }
                    with (binding.closeImgv) {
                        isInvisible = !(item.isEditMode && item.canEdit)
                        // isVisible reads the visibility set just above, so the button is
                        // clickable only while it is shown.
                        isClickable = isVisible
                    }
                }
            }
            is EditCategoryItem.Title -> {
                with (editCategoryViewHolder as EditCategoryViewHolder.TitleViewHolder) {
                    title = item
                    // executePendingBindings applies the binding now rather than on the next
                    // frame, so a recycled title view does not briefly show its old text.
                    binding.setData(item)
                    binding.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.category -> {
                val binding = CategoryBinding.inflate(layoutInflater, parent, false)
                EditCategoryViewHolder.CategoryViewHolder(binding, listener)
            }
            R.layout.title_category -> {
                val binding = TextTripleBinding.inflate(layoutInflater, parent, false)
                EditCategoryViewHolder.TitleViewHolder(binding, listener)
            }
            else -> {
                // Any view type that getItemViewType does not produce is rejected.
                throw IllegalArgumentException("Invalid viewType $viewType")
            }
        }
    }

    /**
     * One listener object serves both holder kinds, so onCreateViewHolder passes the same listener
     * to each constructor.
     */
    interface AdapterListener :
        EditCategoryViewHolder.TitleViewHolder.TitleClickListener,
        EditCategoryViewHolder.CategoryViewHolder.CategoryClickListener
}
