/*
 * Builds a horizontal row with one square icon button per non-blank link, always in the same
 * order. Each tap passes that button's link to whatever callback is set at the moment of the tap.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.resources.ColorResolver
import com.selrerio.android.R

/**
 * A row of icon buttons for a collection's links (website, Twitter, Instagram, OpenSea, Discord);
 * a link that is null or blank gets no button. A tap hands the link to [callback].
 */
class SocialButtonHorizontalStack @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    data class SocialButtonData(
        val website: String?,
        val twitter: String?,
        val instagram: String?,
        val openSea: String?,
        val discord: String?,
    )

    fun interface Callback {
        fun onLinkClick(url: String)
    }

    /**
     * This is read on each tap, so it may be set before or after setSocialButtonData.
     */
    var callback: Callback? = null

    private val buttonSize = ColorResolver.dimension(context, R.dimen.icon_normal_size).toInt()
    /**
     * This is used as every button's end margin, including the last button's.
     */
    private val buttonSpace = ColorResolver.resolveSpacing(context).toInt()

    init {
        orientation = HORIZONTAL
    }

    fun setSocialButtonData(data: SocialButtonData) {
        // Clearing first makes a second call replace the buttons instead of adding to them; with
        // only twitter and discord set, the row ends up with two buttons.
        removeAllViews()
        addButton(data.website, R.drawable.ic_computer)
        addButton(data.twitter, R.drawable.ic_twitter_2)
        addButton(data.instagram, R.drawable.ic_instagram)
        addButton(data.openSea, R.drawable.ic_open_sea)
        addButton(data.discord, R.drawable.ic_discord)
    }

    private fun addButton(url: String?, @DrawableRes icon: Int) {
        // isNullOrBlank also smart-casts url to a non-null String for the click lambda.
        if (url.isNullOrBlank()) return
        val button = ImageView(context).apply {
            setImageResource(icon)
            setOnClickListener { callback?.onLinkClick(url) }
        }
        addView(button, LayoutParams(buttonSize, buttonSize).apply { marginEnd = buttonSpace })
    }
}
