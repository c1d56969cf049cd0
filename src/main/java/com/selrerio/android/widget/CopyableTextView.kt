/*
 * Inflates a layout into itself, passes taps on its content view to a ViewClickListener holding
 * this view, and keeps an OnCopyListener set through setCallback.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selrerio.android.R
import app.databinding.SwitcherBinding
import app.adapter.ViewClickListener
import app.resources.ColorResolver

class CopyableTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: SwitcherBinding by lazy {
        SwitcherBinding.bind(this)
    }
    internal var callback: OnCopyListener? = null

    interface OnCopyListener {
        fun onCopy()
    }

    init {
        ColorResolver.getLayoutInflater(context).inflate(R.layout.copyable_text_view, this, true)
        binding.content.setOnClickListener(ViewClickListener(this))
    }

    fun setCallback(callback: OnCopyListener) {
        this.callback = callback
    }

    /**
     * Writes to the title view, not to the content view that takes the taps.
     */
    fun setText(text: String) {
        binding.title.text = text
    }
}
