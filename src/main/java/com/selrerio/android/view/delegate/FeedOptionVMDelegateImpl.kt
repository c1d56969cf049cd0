/*
 * Routes a click on a feed option to an action chosen by the wrapper kind: headers bookmark,
 * footers copy the article link, and content items share. Bookmark and share handling come from
 * the injected delegates through Kotlin class delegation, so this class adds only the clipboard
 * path. That path runs in the injected coroutine scope and ends by emitting a toast on a shared
 * event flow.
 */
package com.selrerio.android.view.delegate

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.selrerio.android.util.ShareNav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import delegate.FeedOptionVMDelegate
import delegate.BookmarkVMDelegate
import delegate.ShareVMDelegate
import app.component.GlobalEvents
import app.ui.item.ListItemWrapper

class FeedOptionVMDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scope: CoroutineScope,
    private val feedStateDelegate: BookmarkVMDelegate,
    private val shareDelegate: ShareVMDelegate
) : FeedOptionVMDelegate,
    BookmarkVMDelegate by feedStateDelegate,
    ShareVMDelegate by shareDelegate {
    override fun onFeedOptionClick(wrapper: ListItemWrapper) {
        when (wrapper) {
            is ListItemWrapper.HeaderWrapper -> onClickBookmark(wrapper.item)
            is ListItemWrapper.FooterWrapper -> scope.launch {
                val share = ShareNav.Article(wrapper.item).share
                // The share link becomes the clipboard text, and the title becomes the clip label.
                copyTextToClipboard(share.link, share.title)
            }
            is ListItemWrapper.ContentWrapper -> onShareClick(wrapper.item)
        }
    }

    /**
     * Clipboard errors are caught by runCatching, so the toast below is emitted whether or not the
     * copy succeeded.
     */
    private suspend fun copyTextToClipboard(text: String, label: String) {
        kotlin.runCatching {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
        }

        val message = context.getString(com.selrerio.android.R.string.copied_link)
        GlobalEvents.toasts.emit(message)
    }
}
