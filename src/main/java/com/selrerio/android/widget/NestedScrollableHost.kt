/*
 * Wraps a scrollable child that sits inside a ViewPager2 and decides, gesture by gesture, whether
 * the pager may take over the touch stream. onInterceptTouchEvent finds the nearest ViewPager2
 * ancestor, asks canScroll whether the child can still move along the pager's axis, and sets
 * requestDisallowInterceptTouchEvent on its parent to match. The position recorded on ACTION_DOWN
 * is the reference for each later ACTION_MOVE. The view's own intercept result is the FrameLayout
 * default.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.selrerio.android.R
import logging.LogHelper
import kotlin.math.abs

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Read from the first attribute of the NestedScrollableHost styleable, default false. When
     * true, a gesture along the pager's axis stays with the child even after the child can no
     * longer scroll.
     */
    private var isConsumeAllTouch: Boolean = false

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val a = context.obtainStyledAttributes(attrs,
            R.styleable.NestedScrollableHost)
        isConsumeAllTouch = a.getBoolean(0, false)
        LogHelper.log("isConsumeAllTouch " + isConsumeAllTouch)
        a.recycle()
    }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Walks up the parent chain to the first ViewPager2. It is null when there is none, and then
     * touch handling is left alone.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun canScroll(orientation: Int, delta: Float): Boolean {
        // The direction is the opposite of the finger's movement. Delta 1f (finger moving right or
        // down) gives -1, which asks whether the child can scroll back toward its start. Any
        // orientation other than the two ViewPager2 constants throws.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Nothing is done unless the child can scroll at least one way along the pager's axis, so
        // a child that cannot scroll leaves the pager in control.
        parentViewPager?.orientation?.let { orient ->
            if (canScroll(orient, -1f) || canScroll(orient, 1f)) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = e.x
                        downY = e.y
                        // Claims the gesture up front, so the pager cannot intercept before the
                        // direction is known.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - downX
                        val dy = e.y - downY
                        val isVpHorizontal = orient == ViewPager2.ORIENTATION_HORIZONTAL

                        // Movement along the pager's own axis counts for half
                        val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                        val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f

                        // Example for a horizontal pager with touchSlop 16: dx 30 and dy 20 scale
                        // to 15 and 20. The 20 passes the slop and is larger than 15, so the
                        // gesture counts as crossing the pager's axis and the parent may
                        // intercept.
                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                if (isConsumeAllTouch) {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    // Along the pager's axis, the pager gets the gesture back only
                                    // when the child cannot scroll in the finger's direction.
                                    val delta = if (isVpHorizontal) dx else dy
                                    if (canScroll(orient, delta)) {
                                        parent.requestDisallowInterceptTouchEvent(true)
                                    } else {
                                        parent.requestDisallowInterceptTouchEvent(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
