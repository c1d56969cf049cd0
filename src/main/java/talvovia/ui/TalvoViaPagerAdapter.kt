/*
 * Supplies the category pager with one new TalvoViaFragment per project category. Each fragment
 * learns its category through its arguments.
 */
package talvovia.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrerio.android.view.talvoVia.TalvoViaFragment
import com.selrerio.model.TalvoViaProjectCategory

class TalvoViaPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {
    /**
     * One page per TalvoViaProjectCategory value, in declaration order.
     */
    override fun getItemCount(): Int = TalvoViaProjectCategory.values().size

    override fun createFragment(position: Int): Fragment {
        // position runs from 0 to getItemCount() minus 1, so this lookup stays in range.
        val nftCategory = TalvoViaProjectCategory.values()[position]
        val fragment = TalvoViaFragment()
        // The enum value is stored under "nft_category" as a Serializable, since enums are
        // Serializable.
        fragment.arguments =
            bundleOf(Pair("nft_category", nftCategory))
        return fragment
    }
}
