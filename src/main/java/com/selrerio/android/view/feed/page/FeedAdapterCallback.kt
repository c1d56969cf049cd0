package com.selrerio.android.view.feed.page

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import app.common.BundleSerializer
import app.ui.item.ListItemWrapper
import com.selrerio.android.R
import com.selrerio.android.util.ArticleNav
import com.selrerio.android.view.articledetail.ArticleDetailActivity
import com.selrerio.app_base.model.FeedItemUI

/**
 * A tap on an item opens the article. "More" lists the item's options, and the chosen one goes to
 * onOption: bookmark as a HeaderWrapper, copy link as a FooterWrapper, share as a ContentWrapper
 * (the order FeedOptionVMDelegateImpl handles them in).
 */
class FeedAdapterCallback(private val onOption: (ListItemWrapper) -> Unit) : FeedAdapter.FeedClickCallback {

    override fun onItemClick(view: View?, position: Int, item: FeedItemUI.ListItem) {
        val context = view?.context ?: return
        context.startActivity(
            Intent(context, ArticleDetailActivity::class.java)
                .putExtra("data", BundleSerializer<ArticleNav>(0).serialize(ArticleNav.ListItem(item)))
        )
    }

    override fun onClickMore(view: View, position: Int, item: FeedItemUI.ListItem, onFinished: () -> Unit) {
        PopupMenu(view.context, view).apply {
            menu.add(0, R.string.bookmark, 0, R.string.bookmark)
            menu.add(0, R.string.copy_link, 1, R.string.copy_link)
            menu.add(0, R.string.share, 2, R.string.share)
            setOnMenuItemClickListener { menuItem ->
                onOption(
                    when (menuItem.itemId) {
                        R.string.bookmark -> ListItemWrapper.HeaderWrapper(item)
                        R.string.copy_link -> ListItemWrapper.FooterWrapper(item)
                        else -> ListItemWrapper.ContentWrapper(item)
                    }
                )
                true
            }
            setOnDismissListener { onFinished() }
            show()
        }
    }
}
