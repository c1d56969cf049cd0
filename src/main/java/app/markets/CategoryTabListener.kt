/*
 * Handles category tab clicks and shares scrollPosition with the page-change callback.
 */
package app.markets

import android.view.View
import app.adapter.CategoryAdapter
import app.ui.item.SelectedCategory
import com.selrerio.android.view.markets.MarketsFragment
import com.selrerio.android.view.markets.MarketsFragment.Companion.selectCategory

/** [CategoryAdapter.CategoryClickListener] scoped to an [com.selrerio.android.view.markets.MarketsFragment]. */
class CategoryTabListener(
  val fragment: MarketsFragment
) : CategoryAdapter.CategoryClickListener {
  override fun onItemClick(
    view: View,
    position: Int,
    item: SelectedCategory?
  ) {
    // Clicking the tab already shown only scrolls to the top, and the category is not selected
    // again.
    if (fragment.scrollPosition == position) fragment.scrollToTop().also { return }
    fragment.scrollPosition = position
    fragment.selectCategory(position)
  }
}
