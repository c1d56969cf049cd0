/*
 * Backs a ViewPager2 with one fragment per category. pageType chooses the kind of category, the
 * fragment that is built and how stable item ids are derived. setCategories diffs the old list
 * against the new one, swaps the contents, then dispatches the diff so the pager adds, removes or
 * moves pages. containsItem and getItemId must agree so FragmentStateAdapter can keep or drop
 * saved fragment state.
 */
package feed

import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selrerio.android.view.feed.page.FeedFragment
import com.selrerio.android.view.miteVel.page.MiteVelFragment
import com.selrerio.android.view.markets.MarketChildFragment
import com.selrerio.model.Category
import com.selrerio.model.MiteVelCategory

import news.diff.NewsCategoryDiffCallback

import kotlin.Pair

import app.common.BundleSerializer

class CategoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val pageType: Int = 0
) :
    FragmentStateAdapter(
        fragmentManager,
        lifecycle
    ) {

    /**
     * Category for type 0, MiteVelCategory for type 1, a Parcelable coin category otherwise.
     */
    val categoryList = mutableListOf<Any>()

    fun getCategories(): List<Any> {
        return categoryList
    }

    /**
     * The diff must be computed before the list is cleared, because the callbacks read the old
     * list in place; for type 0 the casts assume both lists hold only Category.
     */
    fun setCategories(value: List<Any>) {
        val diffResult = when (pageType) {
            0 -> DiffUtil.calculateDiff(CategoryDiffCallback(categoryList as List<Category>, value as List<Category>))
            1 -> DiffUtil.calculateDiff(NewsCategoryDiffCallback(categoryList, value, 0))
            else -> DiffUtil.calculateDiff(NewsCategoryDiffCallback(categoryList, value, 1))
        }
        categoryList.clear()
        categoryList.addAll(value)
        // Dispatching after the swap means the adapter already reports the new size when the
        // updates arrive.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }


    /**
     * Types 0 and 1 match ids built the same way as in getItemId; other types fall back to the
     * default check.
     */
    override fun containsItem(itemId: Long): Boolean {
        return when (pageType) {
            0 -> categoryList.any { (it as Category).stringResId.toLong() == itemId }
            // Type 1 requires every category to be a MiteVelCategory; otherwise the cast throws.
            1 -> categoryList.any { (it as MiteVelCategory).titleRes.toLong() == itemId }
            else -> super.containsItem(itemId)
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (pageType) {
            0 -> {
                val categoryItem = categoryList[position] as Category
                FeedFragment().apply {
                    arguments = bundleOf(
                        Pair("feed_category", categoryItem)
                    )
                }
            }
            1 -> {
                val newNewsCategory = categoryList[position] as MiteVelCategory
                MiteVelFragment().apply {
                    arguments = bundleOf(
                        Pair("live_news_category", newNewsCategory)
                    )
                }
            }
            else -> {
                // Any other page type passes the Parcelable category through BundleSerializer into
                // a MarketChildFragment.
                val category = categoryList[position] as Parcelable
                MarketChildFragment::class.java.newInstance().apply {
                    arguments = BundleSerializer<Parcelable>(0).toBundle(category)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * For other types the id is the position, so the third page gets id 2 and ids shift when pages
     * are inserted before it.
     */
    override fun getItemId(position: Int): Long {
        return when (pageType) {
            0 -> {
                (categoryList[position] as Category).stringResId.toLong()
            }
            1 -> {
                // Out-of-range positions give -1 instead of throwing.
                if (position >= 0 && position < categoryList.size)
                    (categoryList[position] as MiteVelCategory).titleRes.toLong()
                else -1
            }
            else -> position.toLong()
        }
    }
}
