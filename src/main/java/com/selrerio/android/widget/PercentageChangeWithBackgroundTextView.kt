/*
 * Renders a percentage change as a centered pill: white text and a white arrow over a rounded
 * background whose tint shows the direction. init sets the style, the padding and the white arrows
 * once. setText then applies the sign, the background tint and the arrow for each format.
 */
package com.selrerio.android.widget

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.selrerio.android.R
import com.selrerio.model.Coin
import app.common.TypefaceCache
import app.util.MiscUtils
import app.ui.item.CoinItemUi
import app.resources.ColorResolver

class PercentageChangeWithBackgroundTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    /**
     * These are background tints for each direction. defaultTint covers a format that has no
     * direction.
     */
    private val grayGreenTint: ColorStateList = context.getColorStateList(R.color.gray_green)
    private val torchRedTint: ColorStateList = context.getColorStateList(R.color.torch_red)
    private val defaultTint = ColorResolver.resolveColorStateList(context, android.R.attr.textColorTertiary)
    private val upDrawable: Drawable
    private val downDrawable: Drawable


    init {
        setTextColor(ColorResolver.getColor(context, R.color.white))
        gravity = Gravity.CENTER
        background = MiscUtils.createMediumShape(context, R.attr.colorPrimary)
        typeface = TypefaceCache.loadTypeface(context, R.font.avenirltpro_heavy)
        // mutate gives these drawables their own state, so the white tint does not reach other
        // users of the same arrow resources.
        upDrawable = ContextCompat.getDrawable(context, R.drawable.ic_market_sort_up)!!.mutate()
        downDrawable = ContextCompat.getDrawable(context, R.drawable.ic_market_sort_down)!!.mutate()
        upDrawable.setTintList(context.getColorStateList(R.color.white))
        downDrawable.setTintList(context.getColorStateList(R.color.white))
        compoundDrawablePadding =
            ColorResolver.drawablePadding(context).toInt()
        // This is 8 dp of horizontal and 5 dp of vertical padding in pixels. At density 2.0 that
        // is 16 and 10.
        val widthPixels = (8 * context.resources.displayMetrics.density).toInt()
        val heightPixels = (5 * context.resources.displayMetrics.density).toInt()
        setPadding(widthPixels, heightPixels, widthPixels, heightPixels)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }

    /**
     * The format here is non-null, but its percentageChange may still be null.
     */
    fun setText(percentageChangeFormat: CoinItemUi.PercentageChangeFormat) {
        // Only rising values get a plus sign, and only when it is missing. "2.5%" becomes "+2.5%",
        // while "+2.5%" and falling values stay as they are.
        if (percentageChangeFormat.percentageChange == Coin.SortType.Ascending && !percentageChangeFormat.text.startsWith('+')) {
            setText("+${percentageChangeFormat.text}")
        } else {
            setText(percentageChangeFormat.text)
        }
        // Tints the background shape set in init, not the text, which stays white.
        backgroundTintList =
            when (percentageChangeFormat.percentageChange) {
                null -> defaultTint
                Coin.SortType.Ascending -> grayGreenTint
                Coin.SortType.Descending -> torchRedTint
            }

        setCompoundDrawablesWithIntrinsicBounds(
            when (percentageChangeFormat.percentageChange) {
                null -> null
                Coin.SortType.Ascending -> upDrawable
                Coin.SortType.Descending -> downDrawable
            },
            null,
            null,
            null
        )
    }
}
