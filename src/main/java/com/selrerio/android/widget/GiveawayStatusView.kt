/*
 * Text badge that shows a project's status with a matching background and text color. The two
 * circle backgrounds and two text colors are resolved once at construction and reused by
 * setStatus, which picks one style per status. The New status is shown only when the view's XML
 * attribute enables it.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selrerio.android.R
import com.selrerio.model.NftProjectStatus
import app.common.TypefaceCache
import logging.LogHelper
import app.resources.ColorResolver
import app.util.MiscUtils
import app.util.hide
import app.util.show

class GiveawayStatusView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet, 0) {

    private val neutralBackground = MiscUtils.createCircleShape(context, R.attr.colorSurface2)
    private val errorBackground = MiscUtils.createCircleShape(context, R.attr.colorError)
    private val errorTextColor = ColorResolver.resolveColor(context, R.attr.colorOnError)
    private val endedTextColor = ColorResolver.resolveColor(context, android.R.attr.textColorTertiary)

    private var newStatusShown = false

    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.GiveawayStatusView)
        // Index 0 is the first attribute declared in the GiveawayStatusView styleable. When it is
        // absent it defaults to false, so New projects stay hidden.
        newStatusShown = ta.getBoolean(0, false)
        LogHelper.logd("isNewStatusShown=$newStatusShown")
        ta.recycle()
        typeface = TypefaceCache.loadTypeface(context, R.font.avenirltpro_heavy)
    }

    fun setStatus(status: NftProjectStatus) {
        // Ended is matched by equality, while Live and New are matched by type. Any other status
        // has no branch and leaves the current text, colors and visibility unchanged.
        when {
            status == NftProjectStatus.Ended -> {
                background = neutralBackground
                setTextColor(endedTextColor)
                text = context.getString(R.string.nft_ended)
                show()
            }
            status is NftProjectStatus.Live -> {
                background = errorBackground
                setTextColor(errorTextColor)
                text = context.getString(R.string.nft_live)
                show()
            }
            status is NftProjectStatus.New -> {
                if (newStatusShown) {
                    background = neutralBackground
                    setTextColor(endedTextColor)
                    text = context.getString(R.string.nft_not_started)
                    show()
                } else {
                    hide()
                }
            }
        }
    }
}
