/*
 * Holds the options for a feed query. Only limit has no default and must be supplied.
 */
package app.domain.usecase

import com.selrerio.model.Category

class FeedFilter(
    val ownedOnly: Boolean = false,
    val query: String? = null,
    val cursor: String? = null,
    val limit: Int,
    val featured: Boolean = false,
    val category: Category? = null
)
