/*
 * Builds a row of equal-width text tabs from a list of labels and highlights the first one with a
 * rounded, theme-colored background and the primary text color. setSegmentItems rebuilds
 * everything on each call. Each tab's click goes to a SegmentClickListener that is given this
 * control and the tab's index. The public segments, tabViews, selectedIndex, drawable and colors
 * are the state such code can read, and callback is set through setCallback.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.selrerio.android.R
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.util.MiscUtils
import app.common.setFont
import app.resources.ColorResolver
import listeners.SegmentClickListener

class AliensSegmentationControl(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Kept parallel to tabViews: entry i is the label of tab i.
     */
    val segments = mutableListOf<String>()
    val tabViews = mutableListOf<TextView>()
    /**
     * Reset to 0 by setSegmentItems before the tabs are styled.
     */
    var selectedIndex: Int = 0
    internal var callback: OnSegmentSelectedListener? = null
    /**
     * A single drawable shared by whichever tab shows as selected; the radius comes from
     * R.dimen.tab_radius and the fill from the customTabCheckedColor theme attribute.
     */
    val selectedBackground = MaterialShapeDrawable(
        ShapeAppearanceModel.Builder().setAllCorners(CornerFamily.ROUNDED, ColorResolver.getDimension(context, R.dimen.tab_radius)).build()).apply {
        fillColor = ColorResolver.resolveColorStateList(context, R.attr.customTabCheckedColor)
    }

    val selectedTextColor = ColorResolver.resolveColor(context, android.R.attr.textColorPrimary)
    val unselectedTextColor = ColorResolver.resolveColor(context, android.R.attr.textColorTertiary)

    fun interface OnSegmentSelectedListener {
        fun onSegmentSelected(index: Int, text: String)
    }

    init {
        background = MiscUtils.createMediumShape(context, R.attr.colorSurface1)
        orientation = HORIZONTAL
    }

    fun setCallback(callback: OnSegmentSelectedListener) {
        this.callback = callback
    }

    fun setSegmentItems(segments: List<String>) {
        this.segments.clear()
        this.segments.addAll(segments)
        tabViews.clear()
        removeAllViews()
        selectedIndex = 0

        // Every tab shares these params: width 0 with weight 1 splits the row equally, and the 4dp
        // margin becomes pixels, e.g. 4 × 2.75 density = 11px.
        val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
            val margin = (4 * resources.displayMetrics.density).toInt()
            setMargins(margin, margin, margin, margin)
        }

        this.segments.forEachIndexed { index, segment ->
            val textView = TextView(context).apply {
                text = segment
                gravity = Gravity.CENTER
                this.layoutParams = layoutParams
                background = if (index == selectedIndex) selectedBackground else null
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setFont(R.font.avenirltpro_heavy)
                val elevationValue = 2 * resources.displayMetrics.density
                this.elevation = elevationValue
                setTextColor(if (index == selectedIndex) selectedTextColor else unselectedTextColor)
                setOnClickListener(SegmentClickListener(this@AliensSegmentationControl, index))
            }
            addView(textView)
            tabViews.add(textView)
        }
    }
}
