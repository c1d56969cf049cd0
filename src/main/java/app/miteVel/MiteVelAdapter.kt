/*
 * Shows MiteVel rows in a RecyclerView, either as an article card or as a timeline label,
 * depending on each item's type. getItemViewType returns a layout id for each item,
 * onCreateViewHolder inflates that layout and builds the matching holder, and onBindViewHolder
 * fills the holder from the item. All three must agree on the pairing of layout and holder. The
 * article card's child views are looked up one at a time, and a missing view aborts creation with
 * its resource name. Clicks on the image, the whole row and the share button go to the Listener
 * with the item at the holder's current position.
 */
package app.miteVel

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ClickHandler
import app.common.loadImage
import app.databinding.ItemBinding
import app.databinding.TextPairBinding
import app.ui.diff.MiteVelDiffCallback
import app.util.disableImage
import app.util.enableImage
import app.view.holders.ImageItemBase
import app.view.holders.ImageItemBase.ImageBindingHolder
import app.view.holders.ImageItemBase.TextBindingHolder
import com.selrerio.android.R
import com.selrerio.android.widget.PlaceholderImageView
import com.selrerio.app_base.model.MiteVelItemUI
import com.bumptech.glide.RequestManager

/**
 * MiteVelDiffCallback decides which rows changed when a new list is submitted, and requestManager
 * is passed to each article holder for its image loads.
 */
class MiteVelAdapter(val requestManager: RequestManager, val listener: Listener) :
    ListAdapter<MiteVelItemUI, ImageItemBase>(
        MiteVelDiffCallback()
    ) {

    /** Public, for the click listeners that read the clicked row's item. */
    public override fun getItem(position: Int): MiteVelItemUI = super.getItem(position)

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly; a null item throws instead of picking a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MiteVelItemUI.MiteVelItem -> R.layout.live_news_item
            is MiteVelItemUI.TimelineItem -> R.layout.time_line
            null -> throw IllegalStateException("Invalid viewType at pos $position")
        }

    }

    override fun onBindViewHolder(holder: ImageItemBase, position: Int) {
        val item = getItem(position)
        // The holder's class selects which item subtype the item is cast to.
        when (holder) {

            is ImageBindingHolder -> {
                // The cast holds because getItemViewType maps MiteVelItem to the layout that
                // builds ImageBindingHolder; any other pairing throws ClassCastException.
                val withModel = item as MiteVelItemUI.MiteVelItem
                with(holder.binding) {
                    val article = withModel.miteVel.feed

                    // An empty thumb disables the image view instead of starting a load with no
                    // source.
                    if (article.thumb.isEmpty())
                        imgv.disableImage()
                    else {
                        imgv.enableImage()
                        imgv.loadImage(holder.requestManager, article.thumb)
                    }

                    titleTv.text = article.title
                    publisherTv.text = article.publisher.name
                    timeTv.text = withModel.miteVel.publishedHour
                    descTv.text = article.description
                    // Expanded rows show the whole description, and collapsed rows cut it to three
                    // lines ending in an ellipsis. Both branches set both fields because holders
                    // are recycled and would otherwise keep the previous row's state.
                    if (withModel.expanded) {
                        descTv.ellipsize = null
                        descTv.maxLines = Integer.MAX_VALUE
                    } else {
                        descTv.ellipsize = TextUtils.TruncateAt.END
                        descTv.maxLines = 3
                    }
                }

            }
            is TextBindingHolder -> {
                val withModel = item as MiteVelItemUI.TimelineItem
                // A timeline row shows only its publishedTime text.
                holder.binding.primaryText.text = withModel.publishedTime
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemBase {
        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType is the layout id produced by getItemViewType.
        return when(viewType) {
            R.layout.live_news_item -> {
                val view = layoutInflater.inflate(R.layout.live_news_item, parent, false)
                // id of the view being looked up, reported if it is missing from the layout
                var missingId = R.id.descTv
                // missingId moves forward before each lookup, so when a lookup returns null the
                // throw below names exactly that view; for example, if imgv is absent, missingId
                // is R.id.imgv.
                val descTv = ViewBindings.findChildViewById<TextView>(view, R.id.descTv)
                if (descTv != null) {
                    missingId = R.id.dot
                    val dot = ViewBindings.findChildViewById<View>(view, R.id.dot)
                    if (dot != null) {
                        missingId = R.id.imgv
                        val imgv = ViewBindings.findChildViewById<PlaceholderImageView>(view, R.id.imgv)
                        if (imgv != null) {
                            missingId = R.id.publisherTv
                            val publisherTv = ViewBindings.findChildViewById<TextView>(view, R.id.publisherTv)
                            if (publisherTv != null) {
                                missingId = R.id.shareImgv
                                val shareImgv = ViewBindings.findChildViewById<ImageView>(view, R.id.shareImgv)
                                if (shareImgv != null) {
                                    missingId = R.id.timeTv
                                    val timeTv = ViewBindings.findChildViewById<TextView>(view, R.id.timeTv)
                                    if (timeTv != null) {
                                        missingId = R.id.titleTv
                                        val titleTv = ViewBindings.findChildViewById<TextView>(view, R.id.titleTv)
                                        if (titleTv != null) {
                                            // The cast assumes the layout's root is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException.
                                            val binding = ItemBinding(
                                                view as ConstraintLayout,
                                                descTv,
                                                dot,
                                                imgv,
                                                publisherTv,
                                                shareImgv,
                                                timeTv,
                                                titleTv
                                            )
                                            // Listeners are set once per holder, not on every
                                            // bind, so they read bindingAdapterPosition at click
                                            // time to get the row shown now.
                                            return ImageBindingHolder(binding, requestManager).apply {
                                                binding.imgv.setOnClickListener {
                                                    // NO_POSITION means the holder has no current
                                                    // adapter position, so the click is dropped instead
                                                    // of reading the wrong item.
                                                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                                                    listener.onImageClick(getItem(bindingAdapterPosition) as MiteVelItemUI.MiteVelItem)
                                                }
                                                itemView.setOnClickListener {
                                                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                                                    listener.onArticleClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition) as MiteVelItemUI.MiteVelItem)
                                                }
                                                // A click on shareImgv is reported through
                                                // onShareClick.
                                                binding.shareImgv.setOnClickListener {
                                                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                                                    listener.onShareClick(getItem(bindingAdapterPosition) as MiteVelItemUI.MiteVelItem)
                                                }
                                                // A click on descTv expands or collapses the row
                                                // through onExpandClick.
                                                binding.descTv.setOnClickListener(ClickHandler(this@MiteVelAdapter, this))


                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, because the success path returns from
                // inside the nesting.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            R.layout.time_line -> {
                val view = layoutInflater.inflate(R.layout.time_line, parent, false)
                    ?: throw NullPointerException("rootView")
                // The time_line layout's root is itself the TextView, so the same view serves as
                // the binding's root and as its text field.
                val textView = view as TextView
                val binding = TextPairBinding(textView, textView, 2)
                return TextBindingHolder(binding)

            }
            else -> {
                // Any view type other than the two layout ids is rejected.
                throw IllegalArgumentException("Invalid viewType $viewType")
            }
        }


    }

    /**
     * Callbacks for row interactions; each one receives the clicked MiteVelItem, and
     * onArticleClick also gets the clicked view and its adapter position.
     */
    interface Listener {
        fun onImageClick(item: MiteVelItemUI.MiteVelItem)
        fun onArticleClick(
            view: View,
            position: Int,
            item: MiteVelItemUI.MiteVelItem
        )

        fun onExpandClick(
            view: View,
            position: Int,
            item: MiteVelItemUI.MiteVelItem
        )

        fun onShareClick(item: MiteVelItemUI.MiteVelItem)

    }
}
