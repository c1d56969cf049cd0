/*
 * Draws its own text, centered horizontally and pinned by its glyph bounds to the top or bottom of
 * the clip area, chosen from the view's first styleable attribute.
 */
package com.selrerio.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selrerio.android.R

class AlignedTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    private val textBounds = Rect()
    private var alignment: ProperTextAlignment = ProperTextAlignment.TOP

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.AlignedTextView, 0, 0)
        setAlignment(styledAttrs.getInt(0, 0))
        invalidate()
        styledAttrs.recycle()
    }

    private fun setAlignment(alignmentValue: Int) {
        // 1 picks TOP and 2 picks BOTTOM; 0 (no attribute) or any other value keeps the TOP
        // default.
        when (alignmentValue) {
            1 -> alignment = ProperTextAlignment.TOP
            2 -> alignment = ProperTextAlignment.BOTTOM
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            canvas.getClipBounds(textBounds)

            val cHeight = textBounds.height()
            // Overwrites the clip rect with glyph bounds relative to the baseline, so bottom is
            // the part below the baseline; cHeight was read before this.
            paint.getTextBounds(text.toString(), 0, text.length, textBounds)

            val textHeight: Int = textBounds.bottom
            textBounds.offset(-textBounds.left, -textBounds.top)
            paint.textAlign = Paint.Align.CENTER

            // Baseline y: e.g. bounds top -30 and bottom 8 become height 38, so TOP gives 38-8=30
            // (glyph top at 0) and BOTTOM with clip height 100 gives 92.
            val mCanvasHeight: Float = when (alignment) {
                ProperTextAlignment.TOP -> {
                    (textBounds.bottom - textHeight).toFloat()
                }
                ProperTextAlignment.BOTTOM -> {
                    (cHeight - textHeight).toFloat()
                }
            }

            val xPos = canvas.width / 2
            val yPos = mCanvasHeight

            paint.color = currentTextColor
            canvas.drawText(text.toString(), xPos.toFloat(), yPos, paint)
        }
    }

    enum class ProperTextAlignment {
        TOP, BOTTOM
    }
}
