/*
 * Turns an HTML string into styled text whose links no longer open directly. Each link's range
 * gets a click handler that emits an IABNav with the link's URL on GlobalEvents.iabRequests from
 * the injected scope, plus a colour picked from the dark-mode setting. parseHtml returns null when
 * the input or the parsed text is empty, so callers must handle null.
 */
package com.selrerio.android.view.delegate

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.component.GlobalEvents
import com.selrerio.android.R
import com.selrerio.android.app
import com.selrerio.android.util.IABNav
import com.selrerio.model.DarkMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewdelegate.HtmlVMDelegate

class HtmlVMDelegateImpl @Inject constructor(@ApplicationContext private val context: Context, private val scope: CoroutineScope) : HtmlVMDelegate {
    override fun parseHtml(text: String): CharSequence? {
        if (text.isEmpty()) return null
        // FROM_HTML_MODE_LEGACY on API 24+ is the mode that matches the single-argument call used
        // on older versions.
        val parsed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
        if (parsed.isEmpty()) return null
        // Copies the parsed Spanned into a mutable builder so spans can be added and removed in
        // place.
        val spannable = SpannableStringBuilder.valueOf(parsed)
        val urls = spannable.getSpans(
            0,
            spannable.length,
            URLSpan::class.java
        )
        for (span in urls) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // emit is a suspend call, so each tap launches a coroutine, and the URL is
                    // read from the captured span when the tap happens.
                    scope.launch {
                        val url = span.url
                        GlobalEvents.iabRequests.emit(
                            IABNav(
                                url = url
                            )
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Runs after super, which turns underlining on, so links are drawn without an
                    // underline.
                    ds.isUnderlineText = false
                }
            }, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // If reading app.darkMode throws, the colour falls back to the SYSTEM branch, which
            // follows the isNight resource.
            val colour = when (runCatching { app.darkMode }.getOrDefault(DarkMode.SYSTEM)) {
                DarkMode.LIGHT -> ContextCompat.getColor(context, R.color.blue)
                DarkMode.DARK -> ContextCompat.getColor(context, R.color.soft_blue)
                DarkMode.SYSTEM ->
                    if (context.resources.getBoolean(R.bool.isNight))
                        ContextCompat.getColor(context, R.color.soft_blue)
                    else
                        Color.BLUE
            }
            spannable.setSpan(
                ForegroundColorSpan(colour),
                spannable.getSpanStart(span),
                spannable.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Must come after both setSpan calls, since they read this span's start and end, and
            // those become -1 once it is removed.
            spannable.removeSpan(span)
        }
        return spannable
    }
}
