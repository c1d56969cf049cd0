/*
 * Card that lays out its children by hand: an image on top, a two-line title, a publisher line,
 * and a more icon with an optional bookmark to its left, aligned on the publisher line. The layout
 * is inflated into the card during init, after which the lazy binding can find the children.
 * onMeasure sums the stacked heights using font-metric line heights, and onLayout places each
 * child with those same heights so the two agree.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginRight
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.viewbinding.ViewBindings
import com.selrerio.android.R
import com.google.android.material.card.MaterialCardView
import databinding.LargeBannerBinding
import kotlin.math.abs
import app.resources.ColorResolver

class LargeBannerView(context: Context, attributeSet: AttributeSet?) :
    MaterialCardView(context, attributeSet) {

    val binding: LargeBannerBinding by lazy {
        val root = this
        val bookmark = ViewBindings.findChildViewById(root, R.id.bookmark) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bookmark)}")
        val imgv = ViewBindings.findChildViewById(root, R.id.imgv) as PlaceholderImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.imgv)}")
        val moreImgv = ViewBindings.findChildViewById(root, R.id.moreImgv) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.moreImgv)}")
        val publisherTv = ViewBindings.findChildViewById(root, R.id.publisherTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.publisherTv)}")
        val titleTv = ViewBindings.findChildViewById(root, R.id.titleTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.titleTv)}")
        LargeBannerBinding(root, bookmark, imgv, moreImgv, publisherTv, titleTv)
    }

    /**
     * Computed on first use and then fixed, so later typeface or text size changes are not
     * reflected.
     */
    private val heightPublisher by lazy {
        val fM = binding.publisherTv.paint.fontMetrics
        abs(fM.top - fM.bottom).toInt()
    }

    // Two lines of title text plus the extra line spacing
    private val heightTitle by lazy {
        // With top -24, bottom 6 and 4 px extra spacing this gives 30 * 2 + 4 = 64.
        val fM = binding.titleTv.paint.fontMetrics
        abs(fM.top - fM.bottom).toInt() * 2 + binding.titleTv.lineSpacingExtra.toInt()
    }

    private val iconSize = ColorResolver.resolveDimension(context, R.dimen.icon_normal_size)
    private val bookmarkWidth: Int

    init {
        val bookmarkBmp = ColorResolver.resolveDrawable(context, R.drawable.ic_bookmark_solid)
        // The same drawable is set on the bookmark view below, so its intrinsic width is the
        // bookmark width used in onLayout.
        bookmarkWidth = bookmarkBmp.intrinsicWidth
        // Must run before binding is first read, since the lazy lookup searches this card's
        // children.
        ColorResolver.layoutInflater(context).inflate(R.layout.large_banner, this, true)
        binding.bookmark.setImageDrawable(bookmarkBmp)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        // Only the image is measured, at the given width with unbounded height; the text and icon
        // views get their bounds directly in onLayout.
        with(binding.imgv) {
            measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            height += measuredHeight + marginTop
        }
        height += with(binding.titleTv) {
            heightTitle + marginTop
        }
        height += with(binding.publisherTv) {
            heightPublisher + marginTop + marginBottom
        }
        // Width comes from the spec as given, and the height spec is ignored. For example, image
        // 200 + title 64 + margin 8 + publisher 20 + margins 4 and 8 = 304.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Places a view at the left edge at its measured size, starting at the given vertical
        // offset.
        val layoutFunc = { view: View, offset: Int ->
            view.layout(0, offset, view.measuredWidth, view.measuredHeight + offset)
        }
        layoutFunc(binding.imgv, 0)
        with(binding.titleTv) {
            val offsetVertical = binding.imgv.bottom + marginTop
            layout(
                marginStart,
                offsetVertical,
                this@LargeBannerView.measuredWidth - marginRight,
                offsetVertical + heightTitle
            )
        }
        with(binding.publisherTv) {
            val offsetVertical = binding.titleTv.bottom + marginTop
            layout(
                marginStart,
                offsetVertical,
                this@LargeBannerView.measuredWidth,
                offsetVertical + heightPublisher
            )
        }

        // The more icon's box is its padding plus icon size, right-aligned inside its end margin
        // and centered on the publisher line. With padding 8 + 8 and icon 24 the box is 40. A
        // publisher bottom of 300 and height 20 give a center of 290, so the box spans 270 to 310.
        val containerHeight =
            (binding.moreImgv.paddingTop + iconSize + binding.moreImgv.paddingBottom)
        val r = measuredWidth - binding.moreImgv.marginEnd
        val centerYPromo = binding.publisherTv.bottom - heightPublisher / 2f
        val moreBottom = containerHeight / 2f + centerYPromo
        binding.moreImgv.layout(
            (r - iconSize - binding.moreImgv.paddingLeft - binding.moreImgv.paddingRight).toInt(),
            (moreBottom - containerHeight).toInt(),
            r,
            moreBottom.toInt()
        )
        // The bookmark sits left of the more icon, separated by its own end margin, and shares the
        // more icon's top and bottom.
        if (binding.bookmark.isVisible) {
            val r =
                this.binding.moreImgv.left - this.binding.bookmark.marginEnd
            this.binding.bookmark.layout(
                r - this.bookmarkWidth,
                this.binding.moreImgv.top,
                r,
                this.binding.moreImgv.bottom
            )
        }
    }
}
