/*
 * Feed row that inflates feed_item into itself and positions its children by hand. onMeasure fixes
 * the row height from the image size. onSizeChanged places the image, title, subtitle and trailing
 * icon. onLayout places only the bookmark icon, to the left of the trailing icon, and does not
 * call super, so the other children move only when the size changes.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.databinding.FeedItemBinding
import app.resources.ColorResolver
import com.selrerio.android.R

class FeedItemView(context: Context, attrs: AttributeSet?, defStyleAttr : Int = 0) :
	FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * The binding is created on first use, which must come after the inflate in init so that the
	 * child views exist.
	 */
	val binding by lazy { FeedItemBinding.bind(this) }
	/**
	 * The subtitle's line height, read once; it sets the subtitle's one-line height and the
	 * trailing icon's vertical centre.
	 */
	private val heightPublisher by lazy { binding.subtitle.lineHeight }

	private val iconSize = ColorResolver.dimension(context, R.dimen.icon_normal_size).toInt()
	private val feedItemSize = ColorResolver.dimension(context, R.dimen.feed_item_size).toInt()

	private val bookmarkWidth : Int

	init {
		val bookmarkDrawable = ColorResolver.drawable(context, R.drawable.ic_bookmark_solid)
		bookmarkWidth = bookmarkDrawable.intrinsicWidth

		val inflater = ColorResolver.layoutInflater(context)
		inflater.inflate(R.layout.feed_item, this, true)

		binding.bookmarkIcon.setImageDrawable(bookmarkDrawable)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		val bookmarkIcon = binding.bookmarkIcon
		if(bookmarkIcon.visibility == View.VISIBLE) {
			// The bookmark's right edge sits its end margin to the left of the trailing icon: icon
			// left 500, margin 8 and width 24 place it from 468 to 492.
			val bookmarkRight = binding.trailingIcon.left - ((bookmarkIcon.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0)

			bookmarkIcon.layout(
				bookmarkRight - bookmarkWidth,
				binding.trailingIcon.top,
				bookmarkRight,
				binding.trailingIcon.bottom
			)
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		binding.imgv.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(feedItemSize, MeasureSpec.EXACTLY))

		// Height is the fixed image size plus the image's vertical margins, e.g. 80 + 12 + 12 =
		// 104; the width is the spec size whatever its mode.
		val height = feedItemSize +
			((binding.imgv.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
			((binding.imgv.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)

		setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		val imgvLeft = (binding.imgv.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
		val imgvRight = ((binding.imgv.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + binding.imgv.measuredWidth
		val imgvTop = (binding.imgv.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
		val imgvBottom = ((binding.imgv.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + binding.imgv.measuredHeight

		binding.imgv.layout(
			imgvLeft,
			imgvTop,
			imgvRight,
			imgvBottom
		)

		binding.title.layout(
			binding.imgv.right + ((binding.title.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0),
			(binding.title.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
			w - ((binding.title.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0),
			h - ((binding.title.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
		)

		val subBottom : Int = h - ((binding.subtitle.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
		// The subtitle is one line tall, sits on its bottom margin, and stops two icon sizes short
		// of the right edge.
		binding.subtitle.layout(
			binding.imgv.right + ((binding.subtitle.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0),
			subBottom - heightPublisher.toInt(),
			w - iconSize * 2 - ((binding.subtitle.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0),
			subBottom
		)

		// iconOffset is the icon's full height including padding. With subtitle bottom 100, line
		// height 20, icon 24 and padding 4 + 4, iconOffset is 32, start is 106 and the top is 74,
		// which centres the icon at 90.
		val iconOffset = binding.trailingIcon.paddingBottom + binding.trailingIcon.paddingTop + iconSize
		val iconRight : Int = measuredWidth - ((binding.trailingIcon.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)

		// Centre the trailing icon vertically on the subtitle line
		val start = binding.subtitle.bottom - heightPublisher.toInt() / 2f + iconOffset / 2f

		binding.trailingIcon.layout(
			iconRight - iconSize - binding.trailingIcon.paddingLeft - binding.trailingIcon.paddingRight,
			(start - iconOffset).toInt(),
			iconRight,
			start.toInt()
		)
	}
}
