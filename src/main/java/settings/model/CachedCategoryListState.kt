/*
 * Wraps the list of cached categories as one read-only state value.
 */
package settings.model

import com.selrerio.model.CachedCategory

class CachedCategoryListState(val list: List<CachedCategory>)
