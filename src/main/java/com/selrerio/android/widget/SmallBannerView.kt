package com.selrerio.android.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.common.TypefaceCache
import app.databinding.ItemHeaderBinding
import app.resources.ColorResolver
import com.google.android.material.card.MaterialCardView
import com.selrerio.android.R

/**
 * A half-width feed card: image on top, then a two-line title and the publisher line. Two of them
 * sit side by side in a small-banner row.
 */
class SmallBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs) {

    val binding: ItemHeaderBinding

    init {
        val space = ColorResolver.resolveSpacing(context).toInt()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val image = PlaceholderImageView(context, null).apply { aspectRatio = 9f / 16f }
        val title = TextView(context).apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            typeface = TypefaceCache.loadTypeface(context, R.font.avenirltpro_heavy)
            setTextColor(ColorResolver.resolveColor(context, android.R.attr.textColorPrimary))
            setPadding(space, space, space, 0)
        }
        val subtitle = TextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ColorResolver.resolveColor(context, android.R.attr.textColorTertiary))
            setPadding(space, space / 2, space, space)
        }
        content.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        content.addView(title)
        content.addView(subtitle)
        addView(content)
        // The feed's binder fills the binding's title with the publisher line and its subtitle
        // with the article's title.
        binding = ItemHeaderBinding(content, image, subtitle, title)
    }
}
