/*
 * Returns one text line's pixel height for the owner's subtitle from font metrics; top -20.5 and
 * bottom 5.3 give 25.
 */
package com.selrerio.android.widget

import kotlin.math.abs
import app.widget.FeedItemView

internal class FeedItemViewHeightPublisherLambda(private val owner: FeedItemView) : Function0<Int> {
    override fun invoke(): Int {
        val paint = owner.binding.subtitle.paint
        val fM = paint.fontMetrics
        return abs(fM.top - fM.bottom).toInt()
    }
}
