/*
 * When a page is swiped into view, tells the view model which category it shows and records that
 * position on the fragment.
 */
package app.markets

import androidx.viewpager2.widget.ViewPager2
import com.selrerio.android.view.markets.MarketsFragment

class CategoryPageChangeCallback(val fragment: com.selrerio.android.view.markets.MarketsFragment) :
  ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(position: Int) {
    with(fragment.viewModel) { onSelectCategory(position) }
    fragment.scrollPosition = position
  }
}
