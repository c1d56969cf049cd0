package app.category.ui

import com.selrerio.android.view.personalize.PersonalizeFragment
import com.selrerio.model.Category

class PersonalizeCategoryClickListener(
    val fragment: PersonalizeFragment
) : CategoryAdapter.CategorySelectListener {

    override fun onCategoryClick(category: Category) {
        val model = fragment.viewModel
        // Toggle the clicked category in the current selection, then store the new selection.
        val categories = model.selectedCategories.value.toMutableList()
        // Checking before adding keeps each category at most once in the list.
        if (categories.contains(category)) {
            categories.remove(category)
        } else {
            categories.add(category)
        }
        // onCategoryClick stores the new selection in the view model's own scope.
        model.onCategoryClick(categories)
    }
}
