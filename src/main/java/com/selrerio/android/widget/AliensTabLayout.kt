/*
 * Restyles tab labels on demand: updateSelectedTab gives the tab at the given position the black
 * font and primary text color, and every other tab the roman font and tertiary color.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.selrerio.android.R
import com.google.android.material.tabs.TabLayout
import app.common.setFont
import app.resources.ColorResolver

open class AliensTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs, 0) {
    private val selectedTextColor = ColorResolver.resolveColor(context, android.R.attr.textColorPrimary)
    private val unselectedTextColor = ColorResolver.resolveColor(context, android.R.attr.textColorTertiary)

    fun updateSelectedTab(selectedPosition: Int) {
        for (index in 0 until tabCount) {
            val tab = getTabAt(index)
            val font: Int
            val color: Int
            if (index == selectedPosition) {
                font = R.font.avenirltpro_black
                color = selectedTextColor
            } else {
                font = R.font.avenirltpro_roman
                color = unselectedTextColor
            }
            // Tabs without a custom view are skipped; a custom view is cast to TextView, so any
            // other type throws ClassCastException. A position outside 0 until tabCount leaves
            // every tab unselected.
            val view = tab?.customView
            if (view != null) {
                val textView = view as TextView
                textView.setFont(font)
                textView.setTextColor(color)
            }
        }
    }
}
