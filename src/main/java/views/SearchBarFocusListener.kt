package views

import android.view.View
import com.selrerio.android.widget.SearchBar

/** Tells the search bar's callback that the text field gained or lost focus. */
class SearchBarFocusListener(private val searchBar: SearchBar) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        searchBar.searchBarCallback?.onFocusChanged()
    }
}
