package com.selrerio.android.view.delegate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.selrerio.android.util.ShareNav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l3.FeedOptionVMDelegate
import l3.FeedStateVMDelegate
import l3.ShareVMDelegate
import app.component.GlobalEvents
import app.ui.item.ListItemWrapper

/**
 * Bookmark toggling and item sharing come from the two interfaces delegated by `by`; this class
 * only adds the option-click routing and clipboard copy.
 */
class FeedOptionVMDelegateImpl(
    private val context: Context,
    private val scope: CoroutineScope,
    private val feedStateDelegate: FeedStateVMDelegate,
    private val shareDelegate: ShareVMDelegate
) : FeedOptionVMDelegate,
    FeedStateVMDelegate by feedStateDelegate,
    ShareVMDelegate by shareDelegate {
    override fun onFeedOptionClick(wrapper: ListItemWrapper) {
        when (wrapper) {
            is ListItemWrapper.HeaderWrapper -> toggleBookmark(wrapper.item)
            is ListItemWrapper.FooterWrapper -> scope.launch {
                val share = ShareNav.Article(wrapper.item).share
                copyTextToClipboard(share.text, share.label)
            }
            is ListItemWrapper.ContentWrapper -> shareItem(wrapper.item)
        }
    }

    private suspend fun copyTextToClipboard(text: String, label: String) {
        // Any clipboard failure is swallowed here, so the copied-link message below is emitted
        // whether or not the clip was set.
        kotlin.runCatching {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
        }

        val message = context.getString(com.selrerio.android.R.string.copied_link)
        GlobalEvents.messages.emit(message)
    }
}
