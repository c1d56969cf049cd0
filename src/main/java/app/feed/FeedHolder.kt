/*
 * Wraps one Feed as a read-only property, with no other behavior.
 */
package app.feed

import com.selrerio.model.Feed

class FeedHolder(val feed: Feed)
