package talvovia.ui

import com.selrerio.android.view.talvoVia.TalvoViaPagerFragment

/**
 * The upcoming pager's selection under the names its category listeners use: the selected
 * category is the selected tab, and a category is selected by showing its page.
 */
var TalvoViaPagerFragment.selectedIndex: Int
    get() = selectedTab
    set(value) {
        selectedTab = value
    }

fun TalvoViaPagerFragment.selectCategory(position: Int) = selectPage(position)

/** Re-tapping the selected category goes back to the first one (All). */
fun TalvoViaPagerFragment.resetSelection() = selectPage(0)
