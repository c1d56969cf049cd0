package app.feed.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickHandler
import app.common.loadImage
import app.widget.FeedItemView
import com.bumptech.glide.RequestManager
import com.selrerio.android.view.feed.page.FeedAdapter
import com.selrerio.android.widget.LargeBannerView
import com.selrerio.app_base.model.FeedItemUI

/**
 * A plain list of articles, one FeedItemUI.ListItem per row: large banner cards when isLarge (the
 * pages of the large banner pager), feed rows otherwise (bookmarks). Taps and "more" go to
 * callback.
 */
class BaseFeedAdapter(
    private val requestManager: RequestManager,
    private val isLarge: Boolean = false,
    val callback: FeedAdapter.FeedClickCallback,
) : ListAdapter<FeedItemUI, BaseFeedAdapter.BaseFeedViewHolder>(FeedAdapter.FeedItemDiffCallback()) {

    class BaseFeedViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    public override fun getItem(position: Int): FeedItemUI = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedViewHolder {
        val context = parent.context
        // Pager pages must fill the pager; list rows take their own height.
        val view = if (isLarge) LargeBannerView(context, null) else FeedItemView(context, null)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (isLarge) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseFeedViewHolder(view).also { holder ->
            view.setOnClickListener(ClickHandler(holder, this))
            val more = if (view is LargeBannerView) view.binding.moreImgv
            else (view as FeedItemView).binding.trailingIcon
            more.setOnClickListener(FeedClickListener(holder, this, more))
        }
    }

    override fun onBindViewHolder(holder: BaseFeedViewHolder, position: Int) {
        val item = getItem(position) as FeedItemUI.ListItem
        when (val view = holder.view) {
            is LargeBannerView -> with(view.binding) {
                imgv.loadImage(requestManager, item.feed.thumb)
                titleTv.text = item.feed.title
                publisherTv.text = item.publisherFormat
                bookmark.isVisible = item.feed.isBookmark
            }
            is FeedItemView -> view.bind(requestManager, item)
        }
    }
}

/** An article row: its picture, title, publisher line and bookmark mark, as the feed and its banner pager show it. */
internal fun FeedItemView.bind(requestManager: RequestManager, item: FeedItemUI.ListItem) = with(binding) {
    imgv.loadImage(requestManager, item.feed.thumb)
    title.text = item.feed.title
    subtitle.text = item.publisherFormat
    bookmarkIcon.isVisible = item.feed.isBookmark
}
