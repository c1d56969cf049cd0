/*
 * Passes every search query change to the markets view model. Focus changes and cancel clicks do
 * nothing.
 */
package app.markets

import com.selrerio.android.view.markets.MarketsFragment
import com.selrerio.android.widget.SearchBar

class SearchTextListener(val fragment: com.selrerio.android.view.markets.MarketsFragment) :
  SearchBar.SearchBarCallback {
  override fun onFocusChanged() {
  }

  override fun onQueryChanged(query: String) {
    fragment.viewModel.onSearchTextChanged(query)
  }

  override fun onCancelClicked() {
  }
}
