/*
 * Compares home-list child items for DiffUtil in a mode picked by kind: 0 casts items to
 * ListEntry, and any other value casts them to UpcomingListState.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.HomeListState.UpcomingListState
import app.ui.item.ListEntry

class ChildListDiffCallback<T : Any>(val kind :Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when(kind){
            0-> {
                oldItem as ListEntry
                newItem as ListEntry
                true
            }
            else->(oldItem as UpcomingListState)==(newItem as UpcomingListState)
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when(kind){
            0->(oldItem as ListEntry)==(newItem as ListEntry)
            else->sameChildItems(oldItem as UpcomingListState,newItem as UpcomingListState)
        }

    }

    /**
     * Two upcoming states match when their upcomingProjectItemUIs hold the same uuids in the same
     * order. For example, uuids [a,b] against [b,a] fail at index 0. Other child fields are not
     * compared.
     */
    fun sameChildItems(
        oldItem: UpcomingListState,
        newItem: UpcomingListState,
    ): Boolean {
        if (oldItem.upcomingProjectItemUIs.size != newItem.upcomingProjectItemUIs.size) {
            return false
        }

        // For empty lists endIndex is -1, so the loop is skipped and two empty states match.
        val endIndex = oldItem.upcomingProjectItemUIs.size - 1
        if (endIndex >= 0) {

            for (i in 0..endIndex) {
                if (oldItem.upcomingProjectItemUIs[i].uuid != newItem.upcomingProjectItemUIs[i].uuid) {
                    return false
                }
            }

        }
        return true

    }
}
