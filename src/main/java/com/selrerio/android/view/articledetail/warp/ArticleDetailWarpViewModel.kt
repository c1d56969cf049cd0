/*
 * Backs an article detail screen by building a list of content items from the navigation argument
 * and loading the full article when only the feed entry was passed. It also pages related feed
 * entries through LoadMoreVM. The initial list is either a header built from the feed or the full
 * article. loadArticleIfNecessary then fills the categories and calls refresh. relatedNews
 * combines dataFlow with bookmarkedIds, while a collector in init keeps the publisher item's
 * follow flag in step with isFollowedState. loadFailed decides whether onRetry reloads the article
 * or retries paging.
 */
package com.selrerio.android.view.articledetail.warp

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.selrerio.android.view.articledetail.ArticleDetail
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.domain.usecase.article.GetArticleUseCase
import com.selrerio.domain.usecase.feed.GetFeedUseCase
import com.selrerio.model.Article
import com.selrerio.model.ArticleBody
import com.selrerio.model.Feed
import com.selrerio.model.FeedType

import logging.LogHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import delegate.BookmarkVMDelegate
import delegate.FeedVMDelegate
import delegate.FeedOptionVMDelegate
import viewdelegate.HtmlVMDelegate
import delegate.PublisherDelegate

import result.Result2
import result.map

import app.common.DateFormatter
import app.common.LoadState
import app.domain.usecase.FeedFilter
import app.ui.item.ContentItem

import navigation.navArgs

import sharing.SharingDefaults

import articleparams.ArticleId

@HiltViewModel
class ArticleDetailWarpViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val getArticleUseCase: GetArticleUseCase,
    private val publisherDelegate: PublisherDelegate,
    private val getFeedUseCase: GetFeedUseCase,
    private val bookmarkVMDelegate: BookmarkVMDelegate,
    private val feedVMDelegate: FeedVMDelegate,
    private val feedOptionVMDelegate: FeedOptionVMDelegate,
    private val dateUtil: DateFormatter,
    private val htmlVMDelegate: HtmlVMDelegate,
) : LoadMoreVM<FeedType>(), PublisherDelegate by publisherDelegate,
    BookmarkVMDelegate by bookmarkVMDelegate,
    FeedVMDelegate by feedVMDelegate,
    HtmlVMDelegate by htmlVMDelegate,
    FeedOptionVMDelegate by feedOptionVMDelegate {

    /**
     * Set only by loadArticleIfNecessary: true after the article fetch fails, false after it
     * succeeds, and onRetry reads it to choose which load to repeat.
     */
    var loadFailed = false

    /**
     * Navigation argument at index 0 of the saved state; its listItem supplies the feed used for
     * the header, the article id passed to the fetch and the publisher.
     */
    private val articleDetail: ArticleDetail = navArgs(0, savedStateHandle)
    val listItem: FeedItemUI.ListItem = articleDetail.listItem
    private val feed: Feed = listItem.feed

    /**
     * Starts with the full article when the argument carries one, otherwise with only the header
     * items built from the feed, so the screen has content before any fetch finishes.
     */
    private val mutableItems = MutableStateFlow<List<ContentItem>>(
        articleDetail.article?.let { toArticleItems(it) } ?: feedHeaderItems(feed)
    )
    val items: StateFlow<List<ContentItem>> = mutableItems

    private val mutableCategories = MutableStateFlow<List<String>>(emptyList())
    val categories: StateFlow<List<String>> = mutableCategories

    /**
     * Recomputed whenever either the paged data or the bookmarked ids change; until the first
     * combination it holds an empty list.
     */
    val relatedNews: StateFlow<List<FeedItemUI>> = combine(
        dataFlow, bookmarkedIds
    ) { feedData, states ->
        LogHelper.debug("feedData list size = ${feedData.size}")
        // Keeps only FeedType.Item entries and drops the one for the article being shown: if a
        // page holds items with ids 5, 7 and 9 and this feed's id is 7, only 5 and 9 are passed
        // on.
        val feedTypes = feedData.filter { it is FeedType.Item && it.feed.id != feed.id }
        feedVMDelegate.analyzeFeedType(feedTypes, states, "article")
    }.stateIn(viewModelScope, SharingDefaults.started, listOf())

    /**
     * Skips empty lists, including the initial empty value from stateIn, so collectors only see
     * lists with at least one entry.
     */
    val filteredRelatedNews: Flow<List<FeedItemUI>> = relatedNews.filter {
        it.isNotEmpty()
    }

    init {
        // Set before launching so the screen shows loading at once; loadArticleIfNecessary sets it
        // again on each retry.
        loadState.value = LoadState.Loading(false)
        viewModelScope.launch { loadArticleIfNecessary() }
        setPublisher(feed.publisher)
        fetchPublisher(feed.publisher.publisher)
        viewModelScope.launch {
            // collectLatest rewrites only PublisherItem entries with the new follow flag and
            // leaves the other items unchanged; this also applies to the list that replaces the
            // header after the article loads.
            isFollowedState.collectLatest { isFollowing ->
                mutableItems.value = mutableItems.value.map { item ->
                    if (item is ContentItem.PublisherItem) {
                        item.copy(
                            publisher = item.publisher.copy(isFollowed = isFollowing)
                        )
                    } else {
                        item
                    }
                }
            }
        }
    }

    /**
     * When the article fetch failed, retry fetches it again; otherwise the retry goes to the
     * paging logic in LoadMoreVM.
     */
    override fun onRetry() {
        if (loadFailed) {
            viewModelScope.launch { loadArticleIfNecessary() }
        } else {
            super.onRetry()
        }
    }

    override suspend fun loadPage(
        page: Int,
        limit: Int,
        refresh: Boolean,
    ): Result2<List<FeedType>> {
        val filter = FeedFilter(
            limit = page,
        )
        // A null payload becomes an empty list, so a successful page never carries null.
        return getFeedUseCase(filter).map { it.orEmpty() }
    }

    /**
     * Header items come first, then the body parts in order: a text part is added only when
     * parseHtml returns non-null, and an image part is added with its thumb, width and height.
     */
    private fun toArticleItems(article: Article): List<ContentItem> {
        val items = feedHeaderItems(article.feed)
        val articleContent = arrayListOf<ContentItem>()
        article.body.forEach {
            when (it) {
                is ArticleBody.Text -> {
                    htmlVMDelegate.parseHtml(it.content)?.let { text ->
                        articleContent.add(ContentItem.TextItem(text))
                    }
                }
                is ArticleBody.Image -> {
                    articleContent.add(ContentItem.ImageItem(it.thumb, it.width, it.height))
                }
            }
        }
        return items + articleContent
    }

    /**
     * Items are ordered as title, publisher with a relative date, an optional description, then
     * the thumbnail, and the description item is left out when its text is empty. The follow flag
     * is the value of isFollowedState at build time.
     */
    private fun feedHeaderItems(feed: Feed): List<ContentItem> {
        val items = mutableListOf<ContentItem>(
            ContentItem.HeaderItem(feed.title),
            ContentItem.PublisherItem(
                feed.publisher.copy(isFollowed = isFollowedState.value),
                dateUtil.formatRelativeTime(context, feed.publishedDate)
            )
        )
        if (feed.description.isNotEmpty()) {
            items.add(ContentItem.DescriptionItem(feed.description))
        }
        items.add(ContentItem.ImageItem(feed.thumb))
        return items
    }

    fun loadOnInit(): Boolean = false

    /**
     * When the argument already holds the article, only the categories and refresh are needed.
     * Otherwise the article is fetched by the feed id, and on error refresh is not called, so
     * onRetry repeats this fetch.
     */
    private suspend fun loadArticleIfNecessary() {
        loadState.value = LoadState.Loading(false)
        if (articleDetail.article != null) {
            mutableCategories.value = feed.tags
            refresh()
        } else {
            when (val result = getArticleUseCase(ArticleId(feed.id))) {
                is Result2.Error -> {
                    loadFailed = true
                    loadState.value = LoadState.Error(result.exception, false)
                }
                is Result2.Success -> {
                    val article = result.data
                    loadFailed = false
                    // Replaces the header-only list. The follow state is read again from
                    // isFollowedState, so it matches the collector's updates.
                    mutableItems.value = toArticleItems(article)
                    mutableCategories.value = feed.tags
                    refresh()
                }
            }
        }
    }
}
