package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A ViewPager2 (final, so held rather than extended) whose auto-scroll wraps around: after the
 * last page comes the first.
 */
class InfiniteViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val viewPager2 = ViewPager2(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** The RecyclerView ViewPager2 lays its pages out in. */
    val internalRecyclerView: RecyclerView
        get() = viewPager2.getChildAt(0) as RecyclerView

    val currentItem: Int
        get() = viewPager2.currentItem

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager2.adapter = adapter
    }

    /** The page after the current one, the first page after the last. */
    fun getNextItem(): Int {
        val count = viewPager2.adapter?.itemCount ?: 0
        return if (count == 0) 0 else (currentItem + 1) % count
    }
}
