/*
 * Backs a share sheet by reading one ShareNav argument from saved state and turning it into fixed
 * boolean and data StateFlows that the layout binds to, plus one-shot SharedFlows that tell the
 * screen which share action to perform. Each click handler launches in viewModelScope and first
 * records analytics for its ShareNav case: ArticleTracker for articles, a giveaway_share_complete
 * event through ConfigHolder.config for giveaways, and nothing for Other. It then emits on the
 * flow for that channel. The SharedFlows have no replay or buffer, so the screen must be
 * collecting them whenever clicks can happen, because a value emitted with no collector is
 * dropped. FeedVMDelegate members are forwarded to the injected feedDelegate.
 */
package com.selrerio.android.view.share

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.ConfigHolder
import app.common.DateFormatter
import app.component.GlobalEvents
import com.selrerio.android.R
import com.selrerio.android.model.Share
import com.selrerio.android.tracking.ArticleTracker
import com.selrerio.android.util.ShareNav
import com.selrerio.model.Feed
import com.selrerio.model.NftGiveaway
import delegate.FeedVMDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.navArgs

/**
 * Hilt supplies the application Context, the SavedStateHandle carrying the navigation argument,
 * the feed delegate and the date formatter. In this class the Context is used only for string
 * resources, the clipboard service and date text.
 */
@HiltViewModel
class ShareViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val feedDelegate: FeedVMDelegate,
    private val dateUtil: DateFormatter,
) : ViewModel(), FeedVMDelegate by feedDelegate {
    /**
     * Read once at construction, and nothing in the class reassigns it. Every flag and value below
     * is derived from this single value, so the sheet's mode stays fixed for the life of the
     * ViewModel.
     */
    private val shareNav: ShareNav = navArgs(0, savedStateHandle)

    /**
     * These are mode flags for the bindings, set once from shareNav. For ShareNav.Other,
     * isArticle, isNftGiveaway and isArticleOrNftGiveaway are false while isArticleOrOther is
     * true. For Article, isArticle, isArticleOrNftGiveaway and isArticleOrOther are true.
     */
    val isArticle: MutableStateFlow<Boolean> = MutableStateFlow(shareNav is ShareNav.Article)
    val isNftGiveaway = MutableStateFlow(shareNav is ShareNav.NftGiveaway)
    val isArticleOrNftGiveaway = MutableStateFlow(shareNav is ShareNav.Article || shareNav is ShareNav.NftGiveaway)

    val isArticleOrOther = MutableStateFlow(shareNav is ShareNav.Article || shareNav is ShareNav.Other)
    /**
     * True only when the argument is an Article whose item has featured set. The safe cast makes
     * every other case fall back to false.
     */
    val isArticleFlagged = MutableStateFlow((shareNav as? ShareNav.Article)?.item?.featured ?: false)

    @JvmField // read by ShareBindingImpl (Java) as a field
    val articleFlaggedFlow: StateFlow<Boolean> = isArticleFlagged
    @JvmField // read by ShareBindingImpl (Java) as a field
    val isArticleFlow: StateFlow<Boolean> = isArticle
    @JvmField // read by ShareBindingImpl (Java) as a field
    val isNftGiveawayFlow: StateFlow<Boolean> = isNftGiveaway

    @JvmField // read by ShareBinding (Java) as a field
    val isArticleOrNftGiveawayFlow = isArticleOrNftGiveaway
    @JvmField // read by ShareBinding (Java) as a field
    val isArticleOrOtherFlow = isArticleOrOther

    /**
     * Holds the feed of the shared article, or null when the argument is not an Article.
     */
    val articleFeed: MutableStateFlow<Feed?> = MutableStateFlow((shareNav as? ShareNav.Article)?.item?.feed)
    @JvmField // read by ShareBindingImpl (Java) as a field
    val articleFeedFlow: StateFlow<Feed?> = articleFeed

    /**
     * Holds the relative-time text that dateUtil builds from the article feed's publishedDate, or
     * null for non-article arguments. It is computed once at construction, so it does not refresh
     * while the sheet stays open.
     */
    val articleTitle: MutableStateFlow<String?> = MutableStateFlow((shareNav as? ShareNav.Article)?.let {
        dateUtil.formatRelativeTime(context, it.item.feed.publishedDate)
    })
    @JvmField // read by ShareBindingImpl (Java) as a field
    val articleTitleFlow: StateFlow<String?> = articleTitle

    /**
     * This is the payload behind every share action; its link, title, note and buildShareText feed
     * the clipboard, email and app events below.
     */
    val share: Share = shareNav.share
    /**
     * Holds the giveaway project when the argument is NftGiveaway, otherwise null. The analytics
     * bundles in the handlers read the same project straight from shareNav.
     */
    val nftGiveawayState: MutableStateFlow<NftGiveaway?> = MutableStateFlow((shareNav as? ShareNav.NftGiveaway)?.nftProject)
    @JvmField // read by ShareBindingImpl (Java) as a field
    val nftGiveawayStateFlow: StateFlow<NftGiveaway?> = nftGiveawayState

    /**
     * Emitted by onClickCancel, onClickShadow and at the end of onClickLink. With no replay, a
     * dismiss sent while nothing is collecting is lost.
     */
    val dismissEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val dismissFlow: SharedFlow<Unit> = dismissEvents

    val smsShareEvents = MutableSharedFlow<Share>()
    val smsShareFlow: SharedFlow<Share> = smsShareEvents

    val emailShareEvents = MutableSharedFlow<Share>()
    val emailShareFlow: SharedFlow<Share> = emailShareEvents

    val otherShareEvents = MutableSharedFlow<Share>()
    val otherShareFlow: SharedFlow<Share> = otherShareEvents

    /**
     * The Triple holds the text to send, the target app's package name and a display label.
     * onClickTwitter, onClickTelegram and onClickWhatsapp fill the first element with
     * buildShareText output.
     */
    val appShareEvents = MutableSharedFlow<Triple<String, String, String?>>()
    val appShareFlow: SharedFlow<Triple<String, String, String?>> = appShareEvents

    /**
     * Uses the same Triple shape as appShareEvents, but onClickFacebook and onClickMessenger put
     * the bare share.link first instead of built share text.
     */
    val facebookMessengerEvents = MutableSharedFlow<Triple<String, String, String?>>()
    val facebookMessengerFlow: SharedFlow<Triple<String, String, String?>> = facebookMessengerEvents

    /**
     * Only onSaveImageClick emits here; whatever collects saveImageFlow does the actual saving.
     */
    val saveImageEvents = MutableSharedFlow<Unit>()
    val saveImageFlow: SharedFlow<Unit> = saveImageEvents

    /**
     * emit suspends until every current collector has taken the value, so it is launched in
     * viewModelScope instead of being called directly from the click.
     */
    fun onClickCancel() {
        viewModelScope.launch {
            dismissEvents.emit(Unit)
        }
    }

    fun onSaveImageClick() {
        viewModelScope.launch {
            saveImageEvents.emit(Unit)
        }
    }

    /**
     * Copies the link to the clipboard and reports the outcome as a toast. It then dismisses the
     * sheet whichever branch ran.
     */
    fun onClickLink() {
        viewModelScope.launch {
            // Analytics runs before the link check, so an article or giveaway share is recorded
            // with channel "copy" even when the link turns out to be empty.
            when (shareNav) {
                is ShareNav.Article -> ArticleTracker.trackArticleShared(shareNav.item, "copy")
                is ShareNav.NftGiveaway -> {
                    val nftProject = shareNav.nftProject
                    // When ConfigHolder.config is null the event is skipped and the copy still
                    // proceeds. project_status is the status's toString, and project_time is its
                    // id converted to text.
                    ConfigHolder.config?.let { analytics ->
                        val projectName = nftProject.title
                        val projectStatus = nftProject.status.toString()
                        val projectTime = nftProject.status.id
                        val bundle = Bundle()
                        bundle.putString("project_name", projectName)
                        bundle.putString("project_status", projectStatus)
                        bundle.putString("project_time", projectTime.toString())
                        bundle.putString("share_channel", "copy")
                        analytics.logEvent("giveaway_share_complete", bundle)
                    }
                }
                is ShareNav.Other -> Unit
            }

            // An empty link shows the failed_link toast and copies nothing; the dismiss below
            // still runs.
            if (share.link.isEmpty()) {
                GlobalEvents.toasts.emit(context.getString(R.string.failed_link))
            } else {
                val link = share.link
                val title = share.title
                // Clipboard failures are ignored; the toast is shown either way
                try {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label is the share title and the clip text is the link.
                    clipboard.setPrimaryClip(ClipData.newPlainText(title, link))
                } catch (e: Throwable) {
                }
                GlobalEvents.toasts.emit(context.getString(R.string.copied_link))
            }

            // Runs on both branches, and only after the toast has been emitted.
            dismissEvents.emit(Unit)
        }
    }

    /**
     * Sends share.link alone rather than buildShareText. Unlike onClickLink, it does not emit a
     * dismiss itself.
     */
    fun onClickFacebook() {
        viewModelScope.launch {
            when (shareNav) {
                is ShareNav.Article -> ArticleTracker.trackArticleShared(shareNav.item, "facebook")
                is ShareNav.NftGiveaway -> {
                    val nftProject = shareNav.nftProject
                    ConfigHolder.config?.let { analytics ->
                        val projectName = nftProject.title
                        val projectStatus = nftProject.status.toString()
                        val projectTime = nftProject.status.id
                        val bundle = Bundle()
                        bundle.putString("project_name", projectName)
                        bundle.putString("project_status", projectStatus)
                        bundle.putString("project_time", projectTime.toString())
                        bundle.putString("share_channel", "facebook")
                        analytics.logEvent("giveaway_share_complete", bundle)
                    }
                }
                is ShareNav.Other -> {

                }
            }
            // The second element is the package name of the target app, and the third is its label
            // from string resources.
            val data: Triple<String, String, String?> = Triple(
                share.link,
                "com.facebook.katana",
                context.getString(R.string.facebook)
            )

            facebookMessengerEvents.emit(data)
        }
    }

    /**
     * Builds the full share text with buildShareText and routes it through appShareEvents.
     * onClickTelegram and onClickWhatsapp do the same; only the package name, label and analytics
     * channel differ.
     */
    fun onClickTwitter() {
        viewModelScope.launch {
            when (shareNav) {
                is ShareNav.Article -> ArticleTracker.trackArticleShared(shareNav.item, "twitter")
                is ShareNav.NftGiveaway -> {
                    val nftProject = shareNav.nftProject
                    ConfigHolder.config?.let { analytics ->
                        val projectName = nftProject.title
                        val projectStatus = nftProject.status.toString()
                        val projectTime = nftProject.status.id
                        val bundle = Bundle()
                        bundle.putString("project_name", projectName)
                        bundle.putString("project_status", projectStatus)
                        bundle.putString("project_time", projectTime.toString())
                        bundle.putString("share_channel", "twitter")
                        analytics.logEvent("giveaway_share_complete", bundle)
                    }
                }
                is ShareNav.Other -> Unit
            }

            val data: Triple<String, String, String?> = Triple(
                share.buildShareText(context),
                "com.twitter.android",
                context.getString(R.string.twitter),
            )

            appShareEvents.emit(data)
        }
    }

    /**
     * Works like onClickTwitter, with its own package name, label and the "telegram" analytics
     * channel.
     */
    fun onClickTelegram() {
        viewModelScope.launch {
            when (shareNav) {
                is ShareNav.Article -> ArticleTracker.trackArticleShared(shareNav.item, "telegram")
                is ShareNav.NftGiveaway -> {
                    val nftProject = shareNav.nftProject
                    ConfigHolder.config?.let { analytics ->
                        val projectName = nftProject.title
                        val projectStatus = nftProject.status.toString()
                        val projectTime = nftProject.status.id
                        val bundle = Bundle()
                        bundle.putString("project_name", projectName)
                        bundle.putString("project_status", projectStatus)
                        bundle.putString("project_time", projectTime.toString())
                        bundle.putString("share_channel", "telegram")
                        analytics.logEvent("giveaway_share_complete", bundle)
                    }
                }
                is ShareNav.Other -> Unit
            }

            val data: Triple<String, String, String?> = Triple(
                share.buildShareText(context),
                "org.telegram.messenger",
                context.getString(R.string.telegram),
            )

            appShareEvents.emit(data)
        }
    }

    /**
     * Works like onClickTwitter, with its own package name, label and the "whatsapp" analytics
     * channel.
     */
    fun onClickWhatsapp() {
        viewModelScope.launch {
            when (shareNav) {
                is ShareNav.Article -> ArticleTracker.trackArticleShared(shareNav.item, "whatsapp")
                is ShareNav.NftGiveaway -> {
                    val nftProject = shareNav.nftProject
                    ConfigHolder.config?.let { analytics ->
                        val projectName = nftProject.title
                        val projectStatus = nftProject.status.toString()
                        val projectTime = nftProject.status.id
                        val bundle = Bundle()
                        bundle.putString("project_name", projectName)
                        bundle.putString("project_status", projectStatus)
                        bundle.putString("project_time", projectTime.toString())
                        bundle.putString("share_channel", "whatsapp")
                        analytics.logEvent("giveaway_share_complete", bundle)
                    }
                }
                is ShareNav.Other -> Unit
            }

            val data: Triple<String, String, String?> = Triple(
                share.buildShareText(context),
                "com.whatsapp",
                context.getString(R.string.whatsapp)
            )

            appShareEvents.emit(data)
        }
    }

    /**
     * Hands the unchanged Share to the SMS collector; no text is built here.
     */
    fun onClickSMS() {
        viewModelScope.launch {
            when (shareNav) {
                is ShareNav.Article -> ArticleTracker.trackArticleShared(shareNav.item, "sms")
                is ShareNav.NftGiveaway -> {
                    val nftProject = shareNav.nftProject
                    ConfigHolder.config?.let { analytics ->
                        val projectName = nftProject.title
                        val projectStatus = nftProject.status.toString()
                        val projectTime = nftProject.status.id
                        val bundle = Bundle()
                        bundle.putString("project_name", projectName)
                        bundle.putString("project_status", projectStatus)
                        bundle.putString("project_time", projectTime.toString())
                        bundle.putString("share_channel", "sms")
                        analytics.logEvent("giveaway_share_complete", bundle)
                    }
                }
                is ShareNav.Other -> Unit
            }

            smsShareEvents.emit(share)
        }
    }

    /**
     * Mirrors onClickFacebook, differing only in the package name, the label and the "messenger"
     * analytics channel.
     */
    fun onClickMessenger() {
        viewModelScope.launch {
            when (shareNav) {
                is ShareNav.Article -> ArticleTracker.trackArticleShared(shareNav.item, "messenger")
                is ShareNav.NftGiveaway -> {
                    val nftProject = shareNav.nftProject
                    ConfigHolder.config?.let { analytics ->
                        val projectName = nftProject.title
                        val projectStatus = nftProject.status.toString()
                        val projectTime = nftProject.status.id
                        val bundle = Bundle()
                        bundle.putString("project_name", projectName)
                        bundle.putString("project_status", projectStatus)
                        bundle.putString("project_time", projectTime.toString())
                        bundle.putString("share_channel", "messenger")
                        analytics.logEvent("giveaway_share_complete", bundle)
                    }
                }
                is ShareNav.Other -> Unit
            }

            val data: Triple<String, String, String?> = Triple(
                share.link,
                "com.facebook.orca",
                context.getString(R.string.messenger),
            )

            facebookMessengerEvents.emit(data)
        }
    }

    /**
     * This is the only handler whose emitted payload depends on the case, so each branch emits on
     * emailShareEvents itself. For Other, the note becomes the first Share argument, and a null
     * note becomes an empty string.
     */
    fun onClickEmail() {
        viewModelScope.launch {
            when (shareNav) {
                is ShareNav.Article -> {
                    ArticleTracker.trackArticleShared(shareNav.item, "email")
                    // For example, with a title T, the email_subject resource is formatted with T
                    // and becomes the first Share argument, while the link stays the second.
                    val subject = context.getString(R.string.email_subject, share.title)
                    val shareData = Share(subject, share.link)

                    emailShareEvents.emit(shareData)
                }
                is ShareNav.NftGiveaway -> {
                    val nftProject = shareNav.nftProject
                    ConfigHolder.config?.let { analytics ->
                        val projectName = nftProject.title
                        val projectStatus = nftProject.status.toString()
                        val projectTime = nftProject.status.id
                        val bundle = Bundle()
                        bundle.putString("project_name", projectName)
                        bundle.putString("project_status", projectStatus)
                        bundle.putString("project_time", projectTime.toString())
                        bundle.putString("share_channel", "email")
                        analytics.logEvent("giveaway_share_complete", bundle)
                    }
                    // Giveaways send the Share unchanged, after the analytics event.
                    emailShareEvents.emit(share)
                }
                is ShareNav.Other -> emailShareEvents.emit(
                    Share(
                        share.note.orEmpty(),
                        share.link
                    )
                )
            }
        }
    }

    /**
     * Emits the unchanged Share to whatever collects otherShareFlow, after the usual analytics
     * with channel "other".
     */
    fun onClickOther() {
        viewModelScope.launch {
            when (shareNav) {
                is ShareNav.Article -> ArticleTracker.trackArticleShared(shareNav.item, "other")
                is ShareNav.NftGiveaway -> {
                    val nftProject = shareNav.nftProject
                    ConfigHolder.config?.let { analytics ->
                        val projectName = nftProject.title
                        val projectStatus = nftProject.status.toString()
                        val projectTime = nftProject.status.id
                        val bundle = Bundle()
                        bundle.putString("project_name", projectName)
                        bundle.putString("project_status", projectStatus)
                        bundle.putString("project_time", projectTime.toString())
                        bundle.putString("share_channel", "other")
                        analytics.logEvent("giveaway_share_complete", bundle)
                    }
                }
                is ShareNav.Other -> Unit
            }

            otherShareEvents.emit(share)
        }
    }

    /**
     * Behaves exactly like onClickCancel: only a dismiss event is emitted, and no analytics are
     * recorded.
     */
    fun onClickShadow() {
        viewModelScope.launch {
            dismissEvents.emit(Unit)
        }
    }
}
