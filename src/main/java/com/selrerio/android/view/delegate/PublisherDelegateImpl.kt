/*
 * Tracks the publisher shown on a screen and whether the user follows it. fetchPublisher and
 * setPublisher write publisherState, and getPublisherFlow merges those writes with refreshes
 * driven by token changes. isFollowedState combines that flow with the repository's
 * followed-publisher map. onClickFollow reads both states, toggles the follow through the matching
 * use case, and logs an event on success. Session and token calls are delegated to the injected
 * session and tokenProvider.
 */
package com.selrerio.android.view.delegate

import javax.inject.Inject
import analytics.ConfigHolder
import android.os.Bundle
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.domain.usecase.publisher.FollowPublisherUseCase
import com.selrerio.domain.usecase.publisher.GetPublisherUseCase
import com.selrerio.domain.usecase.publisher.UnFollowPublisherUseCase
import com.selrerio.model.Publisher
import delegate.PublisherDelegate
import delegate.UserVMDelegate
import app.component.GlobalEvents
import sharing.SharingDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.LogHelper
import app.model.ElapsedHolder
import app.model.PublisherHolder
import app.model.TimestampHolder
import publisher.PublisherRepository
import result.Result2
import domain.TokenDelegate

class PublisherDelegateImpl @Inject constructor(
    private val scope: CoroutineScope,
    private val session: UserVMDelegate,
    publisherRepository: PublisherRepository,
    private val followPublisherUseCase: FollowPublisherUseCase,
    private val unFollowPublisherUseCase: UnFollowPublisherUseCase,
    private val getPublisherUseCase: GetPublisherUseCase,
    private val tokenProvider: TokenDelegate,
) : PublisherDelegate, UserVMDelegate by session, TokenDelegate by tokenProvider {

    private val publisherState = MutableStateFlow<Publisher?>(null)

    // Re-fetches the current publisher whenever the token changes so its follow state stays current.
    private val mergedPublisherFlow: Flow<Publisher?> = merge(
        publisherState,
        tokenFlow().map { token ->
            LogHelper.log("Auto refresh when token changed token")
            // With no publisher set, a token change emits null, which matches publisherState's own
            // value.
            val currentPublisher = publisherState.value ?: return@map null
            // A lost token marks the publisher unfollowed in the emitted copy only, without a
            // fetch; publisherState keeps its old isFollowed.
            if (token == null) {
                currentPublisher.copy(isFollowed = false)
            } else {
                // On error the held publisher is re-emitted unchanged. On success the fetched one
                // is also written to publisherState, so the merged flow can receive it from both
                // sources.
                when (val result = getPublisherUseCase(PublisherHolder(currentPublisher.publisher))) {
                    is Result2.Error -> currentPublisher
                    is Result2.Success -> result.data.also {
                        publisherState.value = it
                    }
                }
            }
        }
    )

    /**
     * Runs without waiting for the result; an error is dropped and publisherState stays as it was.
     */
    override fun fetchPublisher(publisher: String) {
        scope.launch {
            when (val result = getPublisherUseCase(PublisherHolder(publisher))) {
                is Result2.Success -> publisherState.value = result.data
                is Result2.Error -> Unit
            }
        }
    }

    override fun setPublisher(publisher: Publisher?) {
        publisherState.value = publisher
    }

    override fun getPublisherFlow(): Flow<Publisher?> = mergedPublisherFlow

    /**
     * Emits null while no publisher is present, and false when the publisher's id is missing from
     * the followed map. For example, a map of {"p1" to true} with publisher id "p2" gives false.
     */
    override val isFollowedState = combine(
        publisherRepository.observeFollowedPublishers(),
        getPublisherFlow()
    ) { isFollowed, publisher ->
        publisher?.id?.let {
            isFollowed[it] ?: false
        }
    }.stateIn(scope, SharingDefaults.started, null)

    override fun onClickFollow(item: FeedItemUI.ListItem?) {
        scope.launch {
            if (!isLoggedIn()) {
                GlobalEvents.loginRequests.emit("profile")
            } else {
                // A null state, such as no publisher yet, makes the click a no-op.
                val isFollowed = isFollowedState.value ?: return@launch
                val publisherId = publisherState.value?.id!!
                // false calls the follow use case and true calls unfollow; this method never
                // writes isFollowedState itself, which changes only through the two combined
                // flows.
                val result = if (!isFollowed) {
                    followPublisherUseCase(TimestampHolder(publisherId))
                } else {
                    unFollowPublisherUseCase(ElapsedHolder(publisherId))
                }
                if (result is Result2.Success) {
                    val publisher = publisherState.value
                    val name = publisher?.name
                    // The status after the toggle, reported as follow_status.
                    val isFollowedNew = !isFollowed
                    val eventLogger = ConfigHolder.config
                    if (eventLogger != null) {
                        val bundle = Bundle()
                        // With a feed item, the event describes the article; without one, it uses
                        // the current publisher's name and marks the source as the publisher page.
                        item?.let {
                            bundle.putString("article_name", it.feed.title)
                            bundle.putString("publisher", it.feed.publisher.name)
                            bundle.putString("published_time", it.feed.publishedDate.toString())
                            bundle.putString("tag", it.feed.tags.toString())
                            bundle.putString("source", "Article")
                        } ?: run {
                            bundle.putString("publisher", name)
                            bundle.putString("source", "Publisher Page")
                        }
                        bundle.putString("follow_status", if (isFollowedNew) "Followed" else "Unfollowed")
                        eventLogger.logEvent("publisher_follow_select", bundle)
                    }
                }
            }
        }
    }
}
