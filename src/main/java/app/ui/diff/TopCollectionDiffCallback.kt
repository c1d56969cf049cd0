package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.HomeListState.TopCollectionState

/**
 * Top collection rows: the same row is the same collection; its content is the same when the
 * figures shown and the expanded state match.
 */
class TopCollectionDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        (oldItem as TopCollectionState).collection.slug == (newItem as TopCollectionState).collection.slug

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        areCollectionsEqual(oldItem as TopCollectionState, newItem as TopCollectionState)

    fun areCollectionsEqual(oldItem: TopCollectionState, newItem: TopCollectionState): Boolean =
        oldItem == newItem
}
