/*
 * Renders a small label with a surface-colored shape background, tertiary text color, a heavy font
 * and padding. These are set in the init block, which runs after the superclass constructor has
 * applied the timeTagStyle attribute, so these values replace any set by that style.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selrerio.android.R
import app.common.TypefaceCache
import app.resources.resolveColor
import app.resources.resolveDimension
import app.resources.resolveHorizontalPadding
import app.util.MiscUtils

/**
 * TextView styled as a time tag.
 */
class TimeTagView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, R.attr.timeTagStyle) {

    init {
        background = MiscUtils.createSmallShape(context, R.attr.colorSurface2)
        setTextColor(resolveColor(context, android.R.attr.textColorTertiary))
        typeface = TypefaceCache.loadTypeface(context, R.font.avenirltpro_heavy)

        val paddingVertical =
            context.resolveDimension(R.dimen.space_super_tiny).toInt()
        val paddingHorizontal = context.resolveHorizontalPadding().toInt()
        // The same horizontal value is used left and right and the same vertical value top and
        // bottom, so the text sits centered in its shape.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }
}
