package views

import android.text.Editable
import android.text.TextWatcher
import com.selrerio.android.widget.SearchBar

/** Hands each edit of the search text to the search bar's callback. */
class SearchBarTextWatcher(private val searchBar: SearchBar) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        searchBar.searchBarCallback?.onQueryChanged(s?.toString().orEmpty())
    }
}
