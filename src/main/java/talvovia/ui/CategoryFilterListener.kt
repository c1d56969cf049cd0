/*
 * Handles taps in the pager fragment's category list. Tapping the position that is already
 * selected clears the selection. Tapping any other position selects it and logs the chosen
 * category as an analytics event.
 */
package talvovia.ui

import android.os.Bundle
import android.view.View
import app.adapter.CategoryAdapter
import analytics.ConfigHolder
import com.selrerio.android.view.talvoVia.TalvoViaPagerFragment
import com.selrerio.model.TalvoViaProjectCategory
import app.ui.item.SelectedCategory

class CategoryFilterListener(val fragment: TalvoViaPagerFragment) : CategoryAdapter.CategoryClickListener {
    override fun onItemClick(view: View, position: Int, selectedCategory: SelectedCategory?) {
        // Example: with selectedIndex 2, a tap at 2 only calls resetSelection and logs nothing,
        // while a tap at 3 selects index 3 and logs it.
        if (fragment.selectedIndex == position) {
            fragment.resetSelection()
        } else {
            // selectedIndex is set before selectCategory runs. position must be a valid index into
            // TalvoViaProjectCategory.values(), whose entry's toString value is logged.
            fragment.selectedIndex = position
            fragment.selectCategory(position)
            val value = TalvoViaProjectCategory.values()[position].toString()
            // A null config skips only the event; the selection has already changed.
            ConfigHolder.config?.logEvent(
                "nft_upcoming_filter",
                Bundle().apply {
                    putString("filter_value", value)
                }
            )
        }
    }
}
