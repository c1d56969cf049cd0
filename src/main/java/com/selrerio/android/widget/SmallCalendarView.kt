package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.selrerio.android.R

/**
 * A small calendar leaf: a caption line over a larger day line (the live news pager shows the
 * time of the first visible item in it).
 */
class SmallCalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  class Binding(val monthText: TextView, val dayView: DayView)

  class DayView(context: Context) : TextView(context) {
    fun setDay(day: String) {
      text = day
    }
  }

  val binding = Binding(TextView(context), DayView(context))

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
    TextViewCompat.setTextAppearance(binding.monthText, R.style.Text_Aliens_Caption)
    TextViewCompat.setTextAppearance(binding.dayView, R.style.Text_Aliens_Title)
    addView(binding.monthText)
    addView(binding.dayView)
  }
}
