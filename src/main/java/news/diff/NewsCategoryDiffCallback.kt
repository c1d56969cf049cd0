/*
 * Lets DiffUtil compare two category lists. Item identity is one field, picked by kind, and
 * contents are compared with equals on the whole item. Both lists must hold only the type that
 * kind names, or the casts throw ClassCastException.
 */
package news.diff

import androidx.recyclerview.widget.DiffUtil
import com.selrerio.model.CoinCategory
import com.selrerio.model.MiteVelCategory

/**
 * kind 0 compares live news categories by title, kind 1 coin categories by slug.
 */
class NewsCategoryDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>,
    private val kind: Int
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Kind 0 compares MiteVelCategory titleRes. Any other kind, such as 2, takes the CoinCategory
     * slug branch.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        when (kind) {
            0 -> (oldList[oldItemPosition] as MiteVelCategory).titleRes ==
                (newList[newItemPosition] as MiteVelCategory).titleRes
            else -> (oldList[oldItemPosition] as CoinCategory).slug ==
                (newList[newItemPosition] as CoinCategory).slug
        }

    /**
     * Reached only for matched items; any difference in equals marks the row changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
