/*
 * Reacts to the rarity search bar by driving the fragment's view model, which is read fresh from
 * the fragment on every access.
 */
package app.rarity.ui

import androidx.lifecycle.viewModelScope
import com.selrerio.android.view.raritySearch.RaritySearchFragment
import com.selrerio.android.view.raritySearch.RaritySearchViewModel
import com.selrerio.android.widget.SearchBar
import kotlinx.coroutines.launch

class RaritySearchBarListener(private val fragment: RaritySearchFragment) : SearchBar.SearchBarCallback {
  private val viewModel: RaritySearchViewModel get() = fragment.viewModel

  override fun onCancelClicked() {
    // Only reads the view model; nothing else happens here.
    viewModel
  }

  override fun onFocusChanged() {
    // Only reads the view model; nothing else happens here.
    viewModel
  }

  /**
   * An empty query resets the query, cancels any running search and shows resultItems again.
   * Otherwise the previous search job is cancelled before a new one is launched, so only the
   * search for the latest text keeps running.
   */
  override fun onQueryChanged(query: String) {
    viewModel.apply {
      if (query.isEmpty()) {
        this.query = ""
        coroutineScope?.cancel()
        searchResults.value = resultItems
      } else {
        coroutineScope?.cancel()
        coroutineScope = viewModelScope.launch { searchTextChanged(query) }
      }
    }
  }
}
