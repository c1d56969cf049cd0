package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment

/**
 * The article screen's two pages, each built by the factory stored at its position; empty until
 * the article arrives. clickAction is handed to the web page.
 */
class ArticlePagerAdapterHolder(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val clickAction: ArticleDetailWebFragment.ClickAction,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val pages = mutableMapOf<Int, () -> Fragment>()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages.getValue(position).invoke()
}
