/*
 * Pairs a category with a mutable selection flag, so one list row can be toggled in place.
 */
package app.ui.item

import com.selrerio.model.Category

data class CategoryItemUi(
    val category: Category,
    var isSelected: Boolean
) {
    override fun toString(): String = "CategoryItemUI(category=$category, isSelected=$isSelected)"
}
