package talvovia.ui

import com.selrerio.model.NftProject
import hb.v4_2
import java.util.Comparator

class NftProjectComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to NftProject, so any other element type throws.
     */
    override fun compare(
        first: T,
        second: T
    ): Int = v4_2.a((first as NftProject).publicSaleDate, (second as NftProject).publicSaleDate)
}
