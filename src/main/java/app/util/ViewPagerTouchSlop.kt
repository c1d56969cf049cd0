package app.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Raises the pager's touch slop [times] over, so that a mostly vertical drag inside a page (a
 * list, a web page) does not turn into a page swipe. ViewPager2 keeps its RecyclerView in the
 * private field "mRecyclerView"; a reflection failure is only printed and the slop stays as it was.
 * Each call multiplies again.
 */
fun ViewPager2.setViewPagerTouchSlop(times: Int = 2) {
    try {
        val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView").run {
            isAccessible = true
            get(this@setViewPagerTouchSlop) as RecyclerView
        }
        RecyclerView::class.java.getDeclaredField("mTouchSlop").run {
            isAccessible = true
            set(recyclerView, (get(recyclerView) as Int) * times)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
