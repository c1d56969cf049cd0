/*
 * Turns incoming app links into navigation events, email-link sign-in attempts and global UI
 * requests, and decides whether a flexible update dialog should show. handleAppLink parses the
 * link, then, inside viewModelScope, checks for an email sign-in link first and otherwise matches
 * path prefixes in a fixed order. Each match emits to one of the private shared flows exposed
 * below or to GlobalEvents. A sign-in result comes back through a Task listener, which launches
 * coroutines for the suspend success or failure handlers. The dialog flag combines an integer read
 * from preferences with the progress value last reported to onFlexibleUpdateAvailable.
 */
package com.selrerio.android

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerio.android.util.NftCollectionNav
import com.selrerio.android.util.VelveDexNav
import com.selrerio.android.util.PublisherNav
import com.selrerio.domain.usecase.user.RefuseAppVersionUseCase
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.auth
import app.common.StringStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.component.GlobalEvents
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.LogHelper
import data.network.PreferenceKeys
import data.network.PreferenceStore
import params.AppVersionParams

@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    settingsRepository: PreferenceStore,
    private val refuseAppVersionUseCase: RefuseAppVersionUseCase,
    private val authenticationManager: StringStore
) : ViewModel() {

    /**
     * These flows have no replay or buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until current collectors take it.
     */
    private val publisherNavEvents = MutableSharedFlow<PublisherNav>()
    val publisherNavFlow = publisherNavEvents.asSharedFlow()

    private val readArticleEvents = MutableSharedFlow<String>()
    val readArticleFlow = readArticleEvents.asSharedFlow()

    private val miteVelEvents = MutableSharedFlow<String>()
    val miteVelFlow = miteVelEvents.asSharedFlow()

    private val nftCollectionNavEvents = MutableSharedFlow<NftCollectionNav>()
    val nftCollectionNavFlow = nftCollectionNavEvents.asSharedFlow()

    private val velveDexNavEvents = MutableSharedFlow<VelveDexNav>()
    val velveDexNavFlow = velveDexNavEvents.asSharedFlow()

    /**
     * A null, empty or non-numeric stored value becomes -1, so "12" gives 12 and "abc" gives -1.
     */
    val activeItemIdFlow: Flow<Int> = settingsRepository.observe(PreferenceKeys.refuseUpdateVersion)
        .map {
            val activeItemIdText = it
            if (activeItemIdText.isNullOrEmpty()) -1 else try {
                activeItemIdText.toInt()
            } catch (e: NumberFormatException) {
                -1
            }
        }

    private val flexibleUpdateProgress = MutableStateFlow(-1)
    /**
     * True only once progress has been set and exceeds the stored value. With a stored 5, progress
     * 7 gives true and progress 5 gives false. With nothing stored (-1), any progress of 0 or more
     * gives true.
     */
    val startFlexibleUpdateDialog: Flow<Boolean> = combine(
        activeItemIdFlow, flexibleUpdateProgress,
    ) { activeItemId, progress ->
        progress != -1 && progress > activeItemId
    }

    /**
     * An activeItemId query parameter selects a token event; without it a collection event is
     * emitted. Either way an empty slug emits nothing.
     */
    private suspend fun handleRarityAppLink(uri: Uri, path: String) {
        fun extractCollectionSlug(): String {
            // The slug query parameter wins. Otherwise the path suffix is used, so
            // "/nft/rarity/apes" gives "apes" and a bare "/nft/rarity" gives "".
            return uri.getQueryParameter("slug")
                ?: path
                    .removePrefix("/nft/rarity")
                    .removePrefix("/")
        }

        if (uri.queryParameterNames.contains("activeItemId")) {
            val activeItemId = uri.getQueryParameter("activeItemId")?.toIntOrNull()
            // A value such as "-3" or "x" ends handling without emitting anything.
            if (activeItemId == null || activeItemId < 0) {
                return
            }
            val collectionSlug = extractCollectionSlug()
            if (collectionSlug.isEmpty()) {
                return
            }
            velveDexNavEvents.emit(
                VelveDexNav(nftTokenId = "$activeItemId", collectionSlug = collectionSlug)
            )
        } else {
            val slug = extractCollectionSlug()
            if (slug.isEmpty()) {
                return
            }
            nftCollectionNavEvents.emit(
                NftCollectionNav(slug = slug)
            )
        }
    }

    fun handleAppLink(link: String) {
        LogHelper.debug("handle app link $link")
        val uri = Uri.parse(link)
        // A link without a path returns before any coroutine starts, even if it is an email
        // sign-in link.
        val path = uri.path ?: return
        viewModelScope.launch {
            // The email-link check runs before any path prefix. Among the prefixes,
            // "/nft/upcoming-projects" is tested before "/nft/rarity", and the first match wins.
            if (Firebase.auth.isSignInWithEmailLink(link)) {
                // a missing address does nothing, an empty one reports a failed sign-in
                authenticationManager.value?.let { email ->
                    if (email.isNotEmpty()) {
                        // The listener runs outside any coroutine, which is why
                        // onSigninLinkCompleted launches its own coroutines for the suspend
                        // handlers.
                        Firebase.auth.signInWithEmailLink(email, link)
                            .addOnCompleteListener(this@MainViewModel::onSigninLinkCompleted)
                    } else {
                        viewModelScope.launch {
                            GlobalEvents.toasts.emit(context.getString(R.string.sign_in_failed))
                        }
                    }
                }
            } else if (path.startsWith("/giveaways")) {
                // The 300 ms wait runs inside the launched coroutine, so handleAppLink itself
                // returns at once.
                delay(300)
                GlobalEvents.closeRequests.emit(Unit)
            } else if (path.startsWith("/mitevel")) {
                // Only the last path segment is used. "/mitevel/abc" emits "abc", and a trailing
                // slash yields "" and emits nothing.
                path.split("/").last().takeIf { it.isNotEmpty() }
                    ?.let {
                        miteVelEvents.emit(it)
                    }
            } else if (path.startsWith("/read")) {
                path.split("/").last().takeIf { it.isNotEmpty() }
                    ?.let {
                        readArticleEvents.emit(it)
                    }
            } else if (path.startsWith("/publisher")) {
                // A publisher query parameter takes precedence over the path. Otherwise
                // "/publisher/42" gives "42", and an empty result emits nothing.
                val publisherId =
                    if (uri.queryParameterNames.contains("publisher"))
                        uri.getQueryParameter("publisher")!!
                    else
                        path
                            .removePrefix("/publisher")
                            .removePrefix("/")

                LogHelper.info("publisherId=$publisherId")
                if (publisherId.isNotEmpty()) {
                    publisherNavEvents.emit(
                        PublisherNav.PublisherId(id = publisherId)
                    )
                }
            } else if (path.startsWith("/tag")) {
                // "/tag/kotlin" emits Tag("kotlin"), while a trailing slash emits nothing.
                path.split("/").last().takeIf { it.isNotEmpty() }
                    ?.let {
                        publisherNavEvents.emit(
                            PublisherNav.Tag(it)
                        )
                    }
            } else if (path.startsWith("/nft/upcoming-projects")) {
                delay(300)
                GlobalEvents.restartRequests.emit(Unit)
            } else if (path.startsWith("/nft/rarity")) {
                handleRarityAppLink(uri, path)
            }
        }
    }

    /**
     * There are three outcomes: success, failure with an exception, and failure with no exception.
     * Each is handled in a new coroutine.
     */
    private fun onSigninLinkCompleted(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            viewModelScope.launch {
                onSignInLinkSucceeded()
            }
        } else {
            task.exception?.also {
                viewModelScope.launch {
                    onSignInLinkFailed(it)
                }
            } ?: viewModelScope.launch {
                onSignInFailedWithoutMessage()
            }
        }
    }

    /**
     * Setting the state flow makes startFlexibleUpdateDialog emit again with the new progress.
     */
    fun onFlexibleUpdateAvailable(progress: Int) {
        viewModelScope.launch {
            flexibleUpdateProgress.value = progress
        }
    }

    fun onUserRejectUpdate(version: Int) {
        viewModelScope.launch {
            refuseAppVersionUseCase(AppVersionParams(version))
        }
    }

    /**
     * The stored address is cleared before the upgrade request is emitted.
     */
    internal suspend fun onSignInLinkSucceeded() {
        authenticationManager.clear()
        GlobalEvents.upgradeRequests.emit(Unit)
    }

    internal suspend fun onSignInLinkFailed(ex: Exception) {
        // The localized failure text is used only when the exception carries no message.
        val message = ex.message ?: context.getString(R.string.sign_in_failed)
        GlobalEvents.toasts.emit(message)
    }

    internal suspend fun onSignInFailedWithoutMessage() {
        GlobalEvents.toasts.emit(context.getString(R.string.sign_in_failed))
    }
}
