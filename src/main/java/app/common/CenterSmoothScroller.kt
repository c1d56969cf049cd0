/*
 * Drives RecyclerView smooth scrolls that end with the target item centered in the visible box
 * rather than aligned to an edge, at a speed scaled to screen density.
 */
package app.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import logging.LogHelper

class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * At 400 dpi this gives 0.25 ms per pixel, so a 1000 px scroll takes about 250 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds needed to scroll one pixel
        return  100f / displayMetrics.densityDpi
    }

    /**
     * snapPreference is ignored. With a view spanning 100..300 and a box spanning 0..1000, the
     * centers are 200 and 500, so dt is 300.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
                         snapPreference: Int): Int {
        val viewCenter = viewStart + (viewEnd - viewStart) / 2
        val boxCenter = boxStart + (boxEnd - boxStart) / 2
        LogHelper.d("calculateDtToFit $viewCenter")
        return boxCenter - viewCenter
    }

    override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action
    ) {
        super.onTargetFound(targetView, state, action)
        LogHelper.d("onTargetFound targetView")
    }
}
