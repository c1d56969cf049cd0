/*
 * Collapses long text to readMoreMaxLine lines ending in a bold, colored label, and switches to
 * the full text on tap. After each setText, once layout is done, a ReadMoreTextViewUpdater is
 * posted. It runs updateCollapsedText, which saves the current text as expandedText, builds
 * collapsedText from the measured layout and sets state to COLLAPSED. The state setter writes the
 * chosen text back through setText, which posts another update. That update returns early because
 * the text now equals collapsedText.
 */
package com.selrerio.android.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.selrerio.android.R
import app.resources.ColorResolver

class ReadMoreTextView(context: Context, attrs: AttributeSet?) :
  AppCompatTextView(context, attrs, 0) {
  var readMoreMaxLine: Int = 4
    set(value) {
      field = value
      this.maxLines = value
    }

  private var readMoreLabel: String = context.getString(R.string.more)
  private var readMoreLabelColor: Int

  enum class State { EXPANDED, COLLAPSED }
  var state: State = State.COLLAPSED
    private set(value) {
      field = value
      // Lifts the line limit set through readMoreMaxLine, since the collapsed text carries its own
      // truncation.
      this.maxLines = Int.MAX_VALUE
      this.text = when (value) {
        State.COLLAPSED -> collapsedText
        State.EXPANDED -> expandedText
      }
      changeListener?.onStateChanged(value)
    }

  /**
   * Both stay empty until updateCollapsedText handles text that overflows. Neither toggle switches
   * to an empty text, so a tap on short text changes nothing.
   */
  private var collapsedText: CharSequence = ""
  private var expandedText: CharSequence = ""
  var changeListener: ChangeListener? = null

  interface ChangeListener {
    fun onStateChanged(state: State)
  }

  init {
    this.readMoreLabelColor = ColorResolver.resolveColor(context, android.R.attr.textColorPrimary)
    // Attribute indexes: 1 is the line limit, 2 the label and 0 the label color. Each falls back
    // to the defaults above.
    context.obtainStyledAttributes(
      attrs, R.styleable.ReadMoreTextView, 0, 0
    ).also { a ->
      readMoreMaxLine = a.getInt(1, readMoreMaxLine)
      readMoreLabel = a.getString(2) ?: readMoreLabel
      readMoreLabelColor = a.getColor(0, readMoreLabelColor)
    }.recycle()

    this.setOnClickListener {
      when (state) {
        State.EXPANDED -> {
          if (state != State.COLLAPSED && collapsedText.isNotEmpty()) {
            state = State.COLLAPSED
          }
        }
        State.COLLAPSED -> {
          if (state != State.EXPANDED && expandedText.isNotEmpty()) {
            state = State.EXPANDED
          }
        }
      }
    }
  }

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    super.setText(text, type)
    // Track text change
    if (this.isLaidOut && !this.isLayoutRequested) {
      // The view is laid out with no layout pending, so the line data are current and the update
      // can be posted now. Otherwise a one-shot layout listener posts it after the next layout
      // pass.
      post(ReadMoreTextViewUpdater(this))
    } else {
      this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          view.removeOnLayoutChangeListener(this)
          post(ReadMoreTextViewUpdater(this@ReadMoreTextView))
        }
      })
    }
  }

  companion object {
    /**
     * A tap that ViewClickListener passes on: the same toggle as the view's own click listener.
     */
    fun onToggleClick(view: ReadMoreTextView, clicked: View) {
      when (view.state) {
        State.EXPANDED -> if (view.collapsedText.isNotEmpty()) view.state = State.COLLAPSED
        State.COLLAPSED -> if (view.expandedText.isNotEmpty()) view.state = State.EXPANDED
      }
    }

    fun updateCollapsedText(view: ReadMoreTextView) {
      if (view.visibility == View.INVISIBLE) {
        return
      }
      // Only truncate text that overflows and is not already the collapsed text
      if (view.lineCount <= view.readMoreMaxLine || view.state == State.EXPANDED || view.text == null || view.text == view.collapsedText) {
        return
      }
      val text = view.text
      view.expandedText = text
      val maxLine = view.readMoreMaxLine
      val label = view.readMoreLabel
      val lineEndIndex = view.layout.getLineVisibleEnd(maxLine - 2) + 1
      var strippedText: String =
        view.text.subSequence(lineEndIndex, view.layout.getLineVisibleEnd(maxLine - 1)).toString()
      // Ends as the number of characters cut from the end of the last kept line so that the rest
      // plus the label fits the view width. It starts at -1 because the loop adds one before its
      // first measurement.
      var labelScanTime = -1
      val rect = Rect()
      view.paint.getTextBounds(strippedText, 0, strippedText.length, rect)
      // Drop characters from the end of the last line until it fits together with the label
      do {
        labelScanTime++
        val candidate = strippedText.substring(0, strippedText.length - labelScanTime) + label
        view.paint.getTextBounds(candidate, 0, candidate.length, rect)
      } while (rect.width() > view.width)

      // Cuts the full text at the last kept line's visible end, minus one, minus labelScanTime. An
      // end of 300 with labelScanTime 5 keeps characters 0 to 293.
      strippedText =
        view.expandedText.subSequence(0, view.layout.getLineVisibleEnd(view.readMoreMaxLine - 1) - 1 - (labelScanTime)).toString()
      val spannableStringBuilder = SpannableStringBuilder()
      spannableStringBuilder.append(strippedText)
      val styleSpan = StyleSpan(Typeface.BOLD)
      // start and labelStart are equal, so both the bold span and the color span cover exactly the
      // label.
      val start = spannableStringBuilder.length
      val colorSpan = ForegroundColorSpan(view.readMoreLabelColor)
      val labelStart = spannableStringBuilder.length
      spannableStringBuilder.append(view.readMoreLabel)
      spannableStringBuilder.setSpan(colorSpan, labelStart, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      spannableStringBuilder.setSpan(styleSpan, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      view.collapsedText = SpannedString(spannableStringBuilder)
      // Assigning the state shows collapsedText and notifies changeListener.
      view.state = State.COLLAPSED
    }
  }
}
