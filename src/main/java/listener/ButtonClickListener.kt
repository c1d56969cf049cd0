package listener

import android.view.View
import com.selrerio.android.view.BaseLoadStateFragment
import com.selrerio.android.view.markets.MarketsFragment

/**
 * The buttons of a load-state screen's full-screen panels: [index] 0 is the error panel's retry
 * button, 1 the no-internet panel's button. Either one loads the screen's data again.
 */
class ButtonClickListener(private val fragment: BaseLoadStateFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The markets screen is the only load-state fragment.
        (fragment as MarketsFragment).viewModel.retry()
    }
}
