/*
 * Shows an article as a RecyclerView list of mixed rows: description, header, image, publisher and
 * body text. getItemViewType turns each ContentItem subtype into a layout id, and
 * onCreateViewHolder uses that same id to inflate a view and choose a holder kind.
 * onBindViewHolder then switches on the holder kind and casts the item to the subtype that kind
 * was made for. The Glide RequestManager passed in is handed to the image and publisher holders,
 * and publisher holders get their click listeners once, at creation.
 */
package app.article2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selrerio.android.R
import com.bumptech.glide.RequestManager

import app.adapter.ClickHandler
import app.adapter.MixedClickListener
import app.adapter.ViewClickListener
import app.databinding.ArticleImageBinding
import app.databinding.PublisherBinding
import app.databinding.SectionTextBinding
import app.common.loadImage
import app.ui.item.ContentItem
import app.resources.resolveDimension
import app.util.hide
import app.util.show
import app.view.holders.ItemViewHolder

import java.util.Objects

class ArticleAdapter(
    val requestManager: RequestManager
): ListAdapter<ContentItem, ItemViewHolder>(object : DiffUtil.ItemCallback<ContentItem>() {
    // Every item of one kind counts as the same slot; only the contents are compared.
    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem) = oldItem.javaClass == newItem.javaClass

    /**
     * Because every pair of one kind counts as the same item, a change at a position is shown as an in-place
     * content change. Equality decides whether the row is rebound.
     */
    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem) = oldItem == newItem
}) {
    // Callbacks for a publisher row's follow state, each given the clicked view, the row's
    // position and its PublisherItem.
    interface ArticleListener{
        fun onFollowClick(view: View, position: Int, item: ContentItem.PublisherItem)
        fun onUnfollowClick(view: View, position: Int, item: ContentItem.PublisherItem)
    }

    init {
        // RecyclerView waits to restore saved scroll state until the list holds at least one item,
        // so a list submitted after recreation can still return to the saved position.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    var listener: ArticleListener? = null

    /** Public, for the click listeners that read the clicked row's item. */
    public override fun getItem(position: Int): ContentItem = super.getItem(position)

    // Layout resource ids serve as the view type numbers, so onCreateViewHolder switches on the
    // same values; any other ContentItem subtype throws here before a holder is created.
    override fun getItemViewType(position: Int) = when(currentList[position]) {
        is ContentItem.DescriptionItem -> R.layout.article_description
        is ContentItem.HeaderItem -> R.layout.article_header
        is ContentItem.ImageItem -> R.layout.article_image
        is ContentItem.PublisherItem -> R.layout.article_publisher
        is ContentItem.TextItem -> R.layout.article_text
        else -> throw IllegalStateException("Invalid viewType at pos $position")
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = currentList[position]
        // Each holder kind pairs with one item subtype through the shared layout ids, for example
        // article_header gives a SimpleTextHolder and a HeaderItem; if the two ever disagree, the
        // cast below throws ClassCastException.
        when(holder) {
            is ItemViewHolder.TitleTextHolder -> {
                item as ContentItem.DescriptionItem
                holder.binding.root.text = item.text
            }
            is ItemViewHolder.LinkTextHolder -> {
                item as ContentItem.TextItem
                holder.binding.root.text = item.text
            }
            is ItemViewHolder.SimpleTextHolder -> {
                item as ContentItem.HeaderItem
                holder.binding.root.text = item.text
            }
            is ItemViewHolder.FollowedItemHolder -> {
                item as ContentItem.PublisherItem
                holder.binding.apply {
                    requestManager = holder.requestManager
                    publisher = item.publisher
                    description = item.time
                    // Applies the data-binding variables at once, so the row is laid out with this
                    // item's publisher rather than the recycled one's.
                    executePendingBindings()
                    val followed = item.publisher.isFollowed
                    // isFollowed has three states: null hides the button, while true or false set
                    // its selected state, label and text colour; for example false shows the
                    // follow string in onSecondaryColor.
                    if (followed == null) {
                        follow.hide()
                    }
                    else {
                        follow.isSelected = followed
                        follow.show()
                        follow.text = when(followed) {
                            true -> holder.itemView.context.getString(R.string.following)
                            false -> holder.itemView.context.getString(R.string.follow)
                        }
                        follow.setTextColor(when(followed) {
                            true -> holder.followedColor
                            else -> holder.onSecondaryColor
                        })
                    }
                }
            }
            is ItemViewHolder.PlaceholderImageHolder -> {
                // Request image at right size
                item as ContentItem.ImageItem
                val imageView = holder.binding.root
                val measuredWidth = item.width
                val measuredHeight = item.height
                // With both sizes known, the ratio is height over width, so 800 by 600 gives 0.75;
                // the target width is the screen width less twice the article's horizontal space,
                // so a 1080 px screen with 16 px space requests 1048 by 786. Without both sizes
                // the image loads with no size given.
                if (measuredWidth != null && measuredHeight != null) {
                    val imageRatio = measuredHeight / measuredWidth.toFloat()
                    imageView.aspectRatio = imageRatio
                    val padding = imageView.context.resolveDimension(R.dimen.article_hoz_space).toInt()*2
                    val width = holder.itemView.context.resources.displayMetrics.widthPixels - padding
                    imageView.loadImage(holder.requestManager, item.thumb, width, (width*imageRatio).toInt())
                } else imageView.loadImage(holder.requestManager, item.thumb)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            R.layout.article_text -> {
                val binding = SectionTextBinding.inflateText(inflater, parent, false)
                ItemViewHolder.LinkTextHolder(binding)
            }
            R.layout.article_header -> {
                val binding = SectionTextBinding.inflateHeader(inflater, parent, false)
                ItemViewHolder.SimpleTextHolder(binding)
            }
            R.layout.article_image -> {
                val binding = ArticleImageBinding.inflate(inflater,parent, false)
                ItemViewHolder.PlaceholderImageHolder(binding, requestManager)
            }
            R.layout.article_publisher -> {
                val binding = PublisherBinding.inflate(inflater, parent, false)
                // Listeners are attached once per holder rather than on every bind; each receives
                // this holder, and the image and follow listeners also receive the adapter.
                ItemViewHolder.FollowedItemHolder(binding, requestManager).apply {
                    binding.image.setOnClickListener(ClickHandler(this, this@ArticleAdapter))
                    binding.footer.setOnClickListener(ViewClickListener(this))
                    binding.follow.setOnClickListener(MixedClickListener(this, this@ArticleAdapter))
                }
            }
            R.layout.article_description -> {
                // This layout's root is itself a TextView, so it is wrapped directly into
                // SectionTextBinding; a root of any other type fails the cast.
                val view = inflater.inflate(R.layout.article_description, parent, false)
                Objects.requireNonNull(view, "rootView")
                val binding = SectionTextBinding(view as TextView, 0)
                ItemViewHolder.TitleTextHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }
}
