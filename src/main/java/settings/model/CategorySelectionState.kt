/*
 * Holds the selected Category as a single read-only state value.
 */
package settings.model

import com.selrerio.model.Category

class CategorySelectionState(val selectedCategory: Category)
