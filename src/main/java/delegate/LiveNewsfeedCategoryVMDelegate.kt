package delegate

import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.flow.Flow

/**
 * The live news categories and the selected one.
 */
interface LiveNewsfeedCategoryVMDelegate {
    val currentCategory: Flow<MiteVelCategory>

    val categories: Flow<List<MiteVelCategory>>

    fun onSelectCategory(category: MiteVelCategory)
}
