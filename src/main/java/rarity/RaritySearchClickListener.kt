package rarity

import android.view.View
import com.selrerio.android.view.raritySearch.RaritySearchFragment

/**
 * The rarity search screen's state-view clicks; [kind] 0 is the no-internet panel, 1 the retry
 * button. Both load the default list again.
 */
class RaritySearchClickListener(
    private val fragment: RaritySearchFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> fragment.viewModel.onRetryClick()
        }
    }
}
