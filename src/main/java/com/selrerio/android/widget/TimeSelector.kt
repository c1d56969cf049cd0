/*
 * Builds one tappable label per SelectableTimeDuration in a horizontal row and keeps the labels in
 * a map, so a selection can restyle all of them at once. The selected label gets the primary color
 * and the heavy font; the rest get the tertiary color and the roman font.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.common.FontHelper
import app.resources.ColorResolver
import com.selrerio.android.R

/**
 * A row of time ranges (1h, 6h, 24h, 7d, all) for a ranking header. Tapping one selects it and
 * tells [listener]; [setTimeDuration] shows a selection without telling it.
 */
class TimeSelector(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface OnTimeSelectedListener {
        fun onTimeSelected(time: SelectableTimeDuration)
    }

    var listener: OnTimeSelectedListener? = null

    private val selectedTextColor = ColorResolver.resolveColor(context, android.R.attr.textColorPrimary)
    private val unselectedTextColor = ColorResolver.resolveColor(context, android.R.attr.textColorTertiary)
    /**
     * mutableMapOf keeps insertion order, so iterating the map follows the enum's declaration
     * order.
     */
    private val labels = mutableMapOf<SelectableTimeDuration, TextView>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ColorResolver.resolveSpacing(context).toInt()
        SelectableTimeDuration.values().forEach { duration ->
            val label = TextView(context).apply {
                text = context.getString(duration.labelRes)
                setPadding(padding, 0, padding, 0)
                // Every label starts unselected, and none is highlighted until a tap or a call to
                // setTimeDuration.
                setTextColor(unselectedTextColor)
                setOnClickListener {
                    // The selection moves before the listener is told.
                    setTimeDuration(duration)
                    // This fires even when the tapped range was already selected.
                    listener?.onTimeSelected(duration)
                }
            }
            labels[duration] = label
            addView(label)
        }
    }

    fun setOnTimeSelectedCallback(listener: OnTimeSelectedListener) {
        this.listener = listener
    }

    fun setTimeDuration(duration: SelectableTimeDuration) {
        // Every label is restyled, not just the old and new ones, so no record of the earlier
        // selection is needed.
        labels.forEach { (item, label) ->
            val selected = item == duration
            label.setTextColor(if (selected) selectedTextColor else unselectedTextColor)
            FontHelper.setFont(label, if (selected) R.font.avenirltpro_heavy else R.font.avenirltpro_roman)
        }
    }
}
