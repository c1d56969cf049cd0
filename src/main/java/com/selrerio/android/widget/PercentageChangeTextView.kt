/*
 * Shows a formatted percentage change, colored and given an up or down arrow by its sort
 * direction. Colors and drawables are resolved once at construction.
 * setText(PercentageChangeFormat?) then applies the text, the color and the start-side arrow on
 * each call.
 */
package com.selrerio.android.widget

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selrerio.android.R
import com.selrerio.model.Coin
import app.common.TypefaceCache
import app.ui.item.CoinItemUi
import app.resources.ColorResolver

class PercentageChangeTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, R.attr.percentageChangeStyle) {
    private val grayGreenColor = ColorResolver.getColor(context, R.color.gray_green)
    private val torchRedColor = ColorResolver.getColor(context, R.color.torch_red)
    /**
     * Used for a format whose percentageChange is null, meaning it has no direction.
     */
    private val defaultColor = ColorResolver.resolveColor(context, android.R.attr.textColorTertiary)
    private val upDrawable: Drawable
    private val downDrawable: Drawable

    init {
        setTextColor(ColorResolver.getColor(context, R.color.white))
        typeface = TypefaceCache.loadTypeface(context, R.font.avenirltpro_heavy)
        // The !! throws during construction if either arrow resource cannot be loaded.
        upDrawable = ContextCompat.getDrawable(context, R.drawable.ic_market_sort_up)!!
        downDrawable = ContextCompat.getDrawable(context, R.drawable.ic_market_sort_down)!!
        compoundDrawablePadding = ColorResolver.drawablePadding(context).toInt()
    }

    fun setText(percentageChangeFormat: CoinItemUi.PercentageChangeFormat?) {
        // No change to show (e.g. a statistic without one): no text and no arrow.
        if (percentageChangeFormat == null) {
            text = ""
            setCompoundDrawables(null, null, null, null)
            return
        }
        // Calls the inherited CharSequence overload, not this one.
        setText(percentageChangeFormat.text)
        // Whenever a format is given, this replaces the white color set in init.
        setTextColor(
            when (percentageChangeFormat.percentageChange) {
                null -> defaultColor
                Coin.SortType.Ascending -> grayGreenColor
                Coin.SortType.Descending -> torchRedColor
            }
        )

        // The tints are applied again on each call, before the arrow is attached.
        upDrawable.setTintList(context.getColorStateList(R.color.gray_green))
        downDrawable.setTintList(context.getColorStateList(R.color.torch_red))

        // The arrow goes on the start side at its intrinsic size. A null direction removes any
        // earlier arrow.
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
