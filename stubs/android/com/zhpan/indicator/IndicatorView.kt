// Stand-in for zhpan's ViewPager indicator (com.github.zhpanvip:viewpagerindicator, served only by
// JitPack): a row of dots for the pages, the current one drawn wider and in the accent colour.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dot = RectF()
    private var pageSize = 0
    private var current = 0
    private var normalWidth = 0f
    private var checkedWidth = 0f
    private var sliderHeight = 0f
    private var gap = 0f

    fun setSliderWidth(normalWidth: Float, checkedWidth: Float) = apply { this.normalWidth = normalWidth; this.checkedWidth = checkedWidth }
    fun setSliderHeight(height: Float) = apply { sliderHeight = height }
    fun setSliderGap(gap: Float) = apply { this.gap = gap }

    fun setPageSize(size: Int) = apply { pageSize = size; requestLayout() }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageSelected(position: Int) {
        current = if (pageSize > 0) position % pageSize else 0
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageSize == 0) 0f else checkedWidth + (pageSize - 1) * normalWidth + (pageSize - 1) * gap
        setMeasuredDimension(resolveSize(width.toInt(), widthMeasureSpec), resolveSize(sliderHeight.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        var left = 0f
        for (page in 0 until pageSize) {
            val width = if (page == current) checkedWidth else normalWidth
            // The selected colour is fixed here and the others are light grey, whereas the
            // library's indicator takes both colours from setSliderColor.
            paint.color = if (page == current) Color.rgb(0xF4, 0xB4, 0x00) else Color.LTGRAY
            dot.set(left, 0f, left + width, sliderHeight)
            canvas.drawRoundRect(dot, sliderHeight / 2, sliderHeight / 2, paint)
            left += width + gap
        }
    }
}
