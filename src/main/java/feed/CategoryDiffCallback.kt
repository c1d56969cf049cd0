/*
 * Compares two Category lists for DiffUtil and treats items as the same when their string resource
 * ids match.
 */
package feed

import androidx.recyclerview.widget.DiffUtil

import com.selrerio.model.Category

class CategoryDiffCallback(val oldList: List<Category>, val newList: List<Category>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].stringResId == newList[newItemPosition].stringResId
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents always count as equal, so matched items never get change updates, only
        // insertions, removals and moves.
        return true;
    }
}
