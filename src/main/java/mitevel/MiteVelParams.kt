/*
 * Argument holders for a paged live news list load and a latest news load.
 */
package mitevel

import com.selrerio.model.MiteVelCategory

// In the order of LiveNewsRepository.getMiteVelList's arguments.
class MiteVelParams(
    val refresh: Boolean,
    val logged: Boolean,
    val query: String? = null,
    val cursor: String? = null,
    val page: Int,
    val isPremium: Boolean,
    val category: MiteVelCategory?
)

/**
 * A null category is passed through as is.
 */
class LatestMiteVelParams(val category: MiteVelCategory?)
