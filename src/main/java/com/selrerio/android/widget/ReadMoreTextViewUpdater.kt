/*
 * Lets setText put updateCollapsedText on the view's message queue, to run once layout exists.
 */
package com.selrerio.android.widget

class ReadMoreTextViewUpdater(private val readMoreTextView: ReadMoreTextView) : Runnable {
  override fun run() {
    ReadMoreTextView.updateCollapsedText(readMoreTextView)
  }
}
