package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.selrerio.app_base.model.MiteVelItemUI

class MiteVelDiffCallback : DiffUtil.ItemCallback<MiteVelItemUI>() {
    /**
     * Called to check whether two objects represent the same item.
     *
     *
     * For example, if your items have unique ids, this method should check their id equality.
     *
     * Note: `null` items in the list are assumed to be the same as another `null`
     * item and are assumed to not be the same as a non-`null` item. This callback will
     * not be invoked for either of those cases.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the two items represent the same object or false if they are different.
     *
     * @see Callback.areItemsTheSame
     */
    override fun areItemsTheSame(
        oldItem: MiteVelItemUI,
        newItem: MiteVelItemUI
    ): Boolean {
        // This uses full data equality rather than an id. An item with any changed field is
        // reported as removed and inserted rather than changed.
        return oldItem == newItem
    }
    /**
     * Called to check whether two items have the same data.
     *
     *
     * This information is used to detect if the contents of an item have changed.
     *
     *
     * This method to check equality instead of [Object.equals] so that you can
     * change its behavior depending on your UI.
     *
     *
     * For example, if you are using DiffUtil with a
     * [RecyclerView.Adapter], you should
     * return whether the items' visual representations are the same.
     *
     *
     * This method is called only if [.areItemsTheSame] returns
     * `true` for these items.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list which replaces the old one.
     * @return True if the contents of the items are the same or false if they are different.
     *
     * @see Callback.areContentsTheSame
     */
    override fun areContentsTheSame(
        oldItem: MiteVelItemUI,
        newItem: MiteVelItemUI
    ): Boolean {
        // Contents match only when both items are the same subtype. A subtype change always counts
        // as different.
        return when (oldItem){
            is MiteVelItemUI.MiteVelItem -> {
                // Only id and expanded are compared. Toggling expanded rebinds the row; other
                // field changes under the same id do not.
                newItem is MiteVelItemUI.MiteVelItem && oldItem.miteVel.feed.id == newItem.miteVel.feed.id
                        && oldItem.expanded== newItem.expanded
            }
            is MiteVelItemUI.TimelineItem -> {
                // Timeline rows compare publishedTime alone.
                newItem is MiteVelItemUI.TimelineItem &&
                        oldItem.publishedTime== newItem.publishedTime
            }

        }
    }
}
