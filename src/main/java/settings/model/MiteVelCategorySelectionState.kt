/*
 * Holds the selected MiteVelCategory as a single read-only state value.
 */
package settings.model

import com.selrerio.model.MiteVelCategory

class MiteVelCategorySelectionState(val selectedCategory: MiteVelCategory)
