/*
 * Orders items by ascending publicSaleDate, null dates first; items that aren't NftProject make
 * the cast throw.
 */
package talvovia.ui

import com.selrerio.model.NftProject
import java.util.Comparator

class NftProjectComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues((first as NftProject).publicSaleDate, (second as NftProject).publicSaleDate)
}
