/*
 * Inflates the new_update_button layout as children of this FrameLayout, so all of the button's
 * content comes from that layout.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selrerio.android.R
import app.resources.ColorResolver

class NewUpdateButton(context: Context, attrs: AttributeSet?)
  : FrameLayout(context, attrs, 0) {
  init {
    ColorResolver.layoutInflater(context).inflate(R.layout.new_update_button, this, true)
  }
}
