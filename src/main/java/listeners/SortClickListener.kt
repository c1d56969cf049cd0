package listeners

import android.view.View
import com.selrerio.android.widget.CoinListingHeader

/** Header column tap: index 0 is the percentage column, index 1 the rank column. */
class SortClickListener(private val header: CoinListingHeader, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> header.callback?.onPercentageSortClick()
            else -> header.callback?.onRankSortClick()
        }
    }
}
