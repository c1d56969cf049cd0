/*
 * Row models for the category editor list: section Title rows, MyChannel rows with edit, selection
 * and editability flags, and plain Category rows; being sealed lets the adapter's when expressions
 * be exhaustive.
 */
package app.editcategory

sealed interface EditCategoryItem {

    data class Title(
        val title: String,
        val subtitle: String,
        val action: String? = null,
        val isEdit: Boolean
    ) : EditCategoryItem

    data class MyChannel(
        val category: com.selrerio.model.Category,
        val isEditMode: Boolean,
        val isSelected: Boolean,
        val canEdit: Boolean
    ): EditCategoryItem

    data class Category(val category: com.selrerio.model.Category): EditCategoryItem

}
