package delegate

import com.selrerio.model.CachedCategory
import com.selrerio.model.Category
import kotlinx.coroutines.flow.Flow

/**
 * The news feed's categories: the user's channels and the selected one.
 */
interface EditNewsfeedCategoryVMDelegate {
    fun onSelectCategory(category: Category)

    fun getCachedCategories(): Flow<List<CachedCategory>>

    fun getSelectedCategory(): Flow<Category>

    fun getCategories(): Flow<List<Category>>
}
