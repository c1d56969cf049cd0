/*
 * On a collection click, logs an analytics event describing the pick, then asks the view model to
 * select the collection inside the view model's own scope.
 */
package app.rarity.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import analytics.ConfigHolder
import com.selrerio.android.view.raritySearch.RaritySearchFragment
import com.selrerio.model.NftCollectionSearchResult
import kotlinx.coroutines.launch

class RaritySearchCollectionClickListener(private val fragment: RaritySearchFragment) : RaritySearchAdapter.OnCollectionClickListener {
  override fun onCollectionSelected(item: NftCollectionSearchResult) {
    val viewModel = fragment.viewModel
    val projectName: String = item.name
    // An empty query means the pick came from the recently added list rather than from search
    // results, and searchKeyword is then empty too.
    val source = if (viewModel.query.isEmpty()) "Recently Added" else "Search"
    val searchKeyword = viewModel.query

    val analytics = ConfigHolder.config
    // With no config the event is skipped, but the selection below still runs.
    if (analytics != null) {
      analytics.logEvent(
        "nft_rarity_project_select",
        Bundle().apply {
          putString("project_name", projectName)
          putString("search_keyword", searchKeyword)
          putString("source", source)
        }
      )
    }

    viewModel.viewModelScope.launch { viewModel.selectCollection(item) }
  }
}
