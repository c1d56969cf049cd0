/*
 * Pages upcoming NFT projects for one category and turns them, together with the set of expanded
 * ids, into a feed of date headers and project cards. The paged data comes from LoadMoreVM, which
 * fetches through loadPage, and every change to that data or to expandedIds rebuilds the feed.
 * Each built feed is also stored in listItems, so scroll lookups index the same list the screen
 * shows. Link, image and scroll actions are sent to the screen as one-off events through shared
 * flows.
 */
package com.selrerio.android.view.talvoVia

import analytics.ConfigHolder
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selrerio.android.R
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.android.view.delegate.Timeline
import com.selrerio.domain.usecase.nft.GetTalvoViaProjectsUseCase
import com.selrerio.model.NftProject
import com.selrerio.model.TalvoViaProjectCategory
import androidx.core.os.bundleOf
import delegate.TimeMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.ui.item.FeedCardItem
import params.NftUpcomingParams
import result.Result2
import talvovia.ui.NftProjectComparator
import app.common.DateFormatter
import app.common.NumberFormatter
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TalvoViaViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val appContext: Context,
    private val nftProjectsUseCase: GetTalvoViaProjectsUseCase,
    private val timeConverterDelegate: TimeMapper,
    private val dateUtil: DateFormatter
) : LoadMoreVM<NftProject>(), TimeMapper by timeConverterDelegate {

    /**
     * The "nft_category" argument must be present, because the `!!` throws NullPointerException
     * while the view model is being built.
     */
    val category: TalvoViaProjectCategory =
        savedStateHandle.get<TalvoViaProjectCategory>("nft_category")!!

    /**
     * A MutableSharedFlow with no replay or buffer drops values emitted while nothing collects,
     * and emit suspends until current collectors take the value.
     */
    private val linkEvents = MutableSharedFlow<String>()
    val linkEventsFlow = linkEvents.asSharedFlow()

    private val imageEvents = MutableSharedFlow<String>()
    val imageEventsFlow = imageEvents.asSharedFlow()

    /**
     * This is public and mutable, so any write to it re-runs the combine in items and flips
     * isExpanded on the matching cards.
     */
    val expandedIds = MutableStateFlow<Set<Long>>(emptySet())
    val expandedIdsFlow = expandedIds.asStateFlow()


    val items: Flow<List<FeedCardItem>> =
            data.combine(expandedIds) { projects, expanded ->
                val sorted = projects.sortedWith(NftProjectComparator())

                // groupBy keeps keys in first-seen order, so headers follow the comparator's
                // order; two projects today and one five days out give a "today" group of two,
                // then one formatted-date group.
                val grouped = sorted.groupBy { project ->
                    val timeline = timelineOf(dayDifference(project.publicSaleDate.time))
                    when (timeline) {
                        Timeline.TODAY -> appContext.getString(R.string.today)
                        Timeline.TOMORROW -> appContext.getString(R.string.tomorrow)
                        else -> dateUtil.formatDayMonthLong(project.publicSaleDate)
                    }
                }

                // Assigning listItems as a side effect keeps findPositionById indexing the same
                // list this flow emits.
                listItems = buildList {
                    grouped.forEach { (dateLabel, projectList) ->
                        add(FeedCardItem.DateItem(dateLabel))

                        projectList.forEach { nftProject ->
                            val estSupply = NumberFormatter.formatCompactNumber(nftProject.numberOfToken)
                            // The timeline is computed again here, so a card's time label uses the
                            // same today or tomorrow split as its header.
                            val publicSaleTime = when(timelineOf(dayDifference(nftProject.publicSaleDate.time))) {
                                Timeline.TODAY -> "%s, %s".format(
                                    appContext.getString(R.string.today),
                                    dateUtil.formatTimeOfDay(nftProject.publicSaleDate)
                                )
                                Timeline.TOMORROW -> "%s, %s".format(
                                    appContext.getString(R.string.tomorrow),
                                    dateUtil.formatTimeOfDay(nftProject.publicSaleDate)
                                )
                                else -> "%s, %s".format(
                                    dateUtil.formatDayMonth(nftProject.publicSaleDate),
                                    dateUtil.formatTimeOfDay(nftProject.publicSaleDate)
                                )
                            }
                            add(
                                FeedCardItem.NftProjectItem(
                                    nftProject = nftProject,
                                    numberOfTokenFormat = estSupply,
                                    publicSaleFormat = publicSaleTime,
                                    isExpanded = expanded.contains(nftProject.id)
                                )
                            )
                        }
                    }
                }

                // When pendingScrollId is set, this waits 300 ms, then looks the id up in whatever
                // listItems holds at that moment and clears the id. The id is cleared even when
                // the lookup fails.
                if (listItems.isNotEmpty()) {
                    viewModelScope.launch{
                        if(pendingScrollId != -1L) {
                            delay(300)
                            val pos = findPositionById(pendingScrollId)
                            requestScrollToPosition(pos)
                            pendingScrollId = -1L
                        }
                    }
                }
                listItems
            }

    /**
     * Holds the most recently built feed and stays empty until items is first collected.
     */
    var listItems: List<FeedCardItem> = emptyList()
    private val scrollRequests = MutableSharedFlow<Int>()
    val scrollRequestsFlow = scrollRequests.asSharedFlow()
    /**
     * The value -1L means no scroll is pending.
     */
    var pendingScrollId: Long = -1L

    override suspend fun loadPage(
        page: Int,
        pageSize: Int,
        isRefresh: Boolean
    ): Result2<List<NftProject>> {
        // The category from saved state goes into every page request, and isRefresh is not passed
        // on.
        val params = NftUpcomingParams(page, pageSize, category)
        return nftProjectsUseCase.invoke(params)
    }

    /**
     * This runs after the property initializers above it, so category and the flows already exist
     * when refresh() is called.
     */
    init {
        refresh()
    }

    fun onClickItem(item: FeedCardItem.NftProjectItem) {
        viewModelScope.launch {
            // Links are tried in a fixed order: website, then OpenSea, then Twitter. With an empty
            // website and OpenSea URL but a set Twitter URL, the Twitter URL is used. If all three
            // are empty, discordUrl is sent even when it is empty too.
            val link = when {
                item.nftProject.websiteUrl.isNotEmpty() -> item.nftProject.websiteUrl
                item.nftProject.openseaUrl.isNotEmpty() -> item.nftProject.openseaUrl
                item.nftProject.twitterUrl.isNotEmpty() -> item.nftProject.twitterUrl
                else -> item.nftProject.discordUrl
            }
            linkEvents.emit(link)
            val projectName = item.nftProject.name
            val analytic = ConfigHolder.config
            // The event is only logged when ConfigHolder.config is non-null, and only after emit
            // returns.
            analytic?.logEvent("nft_upcoming_project_select", bundleOf("project_name" to projectName, "project_link" to link))
        }
    }

    fun openFullScreenImage(url: String) {
        viewModelScope.launch {
            imageEvents.emit(url)
        }
    }

    fun openDiscord(url: String) {
        viewModelScope.launch {
            linkEvents.emit(url)
        }
    }

    fun openTwitter(url: String) {
        viewModelScope.launch {
            linkEvents.emit(url)
        }
    }

    fun openInstagram(url: String) {
        viewModelScope.launch {
            linkEvents.emit(url)
        }
    }

    fun openOpensea(url: String) {
        viewModelScope.launch {
            linkEvents.emit(url)
        }
    }

    fun openWebsite(url: String) {
        viewModelScope.launch {
            linkEvents.emit(url)
        }
    }

    /**
     * Unlike the pending-id path, this looks the id up right away with no delay, against the
     * current listItems.
     */
    fun onRequestScrollToItem(id: Long) {
        viewModelScope.launch {
            val pos = findPositionById(id)
            requestScrollToPosition(pos)
        }
    }

    private suspend fun requestScrollToPosition(pos: Int) {
        // A position of -1 means the lookup failed, and then no scroll event is sent.
        if (pos != -1) {
            scrollRequests.emit(pos)
        }
    }

    // Position in the full list, date headers included; -1 when not found.
    private fun findPositionById(id: Long): Int {
        // Headers count toward the index, so in [Date, P1, P2, Date, P3] the id of P3 gives 4.
        // When nothing matches, indexOf(null) returns -1.
        val item = listItems.firstOrNull {
            it is FeedCardItem.NftProjectItem && it.nftProject.id == id
        }
        return listItems.indexOf(item)
    }

}
