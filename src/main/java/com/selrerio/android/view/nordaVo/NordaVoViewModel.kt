/*
 * Builds the content of an overview screen as one ordered list of section states, and loads that
 * screen's data. Three duration states feed the top sale, trader and collection sections, and each
 * change restarts the matching observation with the duration's short label. These flows are
 * combined with the upcoming projects, the tag selection and an optional banner into
 * overviewDataFlow. Separately, fetchData runs five use cases in parallel and records whether any
 * succeeded, which isEmpty then reports. Shared flows carry one-off messages and navigation events
 * to the screen.
 */
package com.selrerio.android.view.nordaVo

import com.google.android.gms.ads.admanager.AdManagerAdView as AdData
import app.feed.ParameterizedFlowUseCase
import com.selrerio.android.extension.combine
import com.selrerio.android.model.DiscoverItemUI
import com.selrerio.android.util.NftCollectionNav
import com.selrerio.android.util.VelveDexNav
import com.selrerio.android.view.delegate.LoadStateVM
import com.selrerio.android.widget.SelectableTimeDuration
import com.selrerio.domain.usecase.nft.GetNordaVoUpcomingUseCase
import com.selrerio.domain.usecase.nft.GetNftTopBuyersUseCase
import com.selrerio.domain.usecase.nft.GetNftTopCollectionUseCase
import com.selrerio.domain.usecase.nft.GetNftTopSaleUseCase
import com.selrerio.domain.usecase.nft.GetNftTopSellersUseCase
import app.domain.usecase.MultiSourceFeedUseCase
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import delegate.OverviewUpcomingDelegate
import nftdelegate.TopCollectionDelegate
import nftdelegate.TopMintDelegate
import nftdelegate.TopNftSaleDelegate
import nftdelegate.TopTraderDelegate
import nftflow.BuyerRequest
import nftflow.CollectionRequest
import nftflow.FlowRepository
import nftflow.SaleRequest
import nftflow.SellerRequest
import nftflow.UpcomingRequest
import app.ui.item.FeedCardItem
import app.ui.item.HomeListState
import result.Result2
import params.NftTopBuyersParams
import params.NftTopCollectionParams
import params.NftTopSaleParams
import params.NftTopSellersParams
import params.UpcomingProjectsRequest
import sales.SaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

/**
 * Members of the five delegate interfaces are forwarded to the injected delegate instances through
 * Kotlin's by clause, unless they are overridden here; the observe-style inputs feed the live
 * flows, while the Get use cases are called only by fetchData.
 */
@HiltViewModel
class NordaVoViewModel @Inject constructor(
    @Named("upcoming") upcomingFlowRepository: FlowRepository,
    val upcomingRepository: GetNordaVoUpcomingUseCase,
    val topSaleRepository: GetNftTopSaleUseCase,
    @Named("topSales") val topSaleUseCase: SaleRepository,
    val topBuyersRepository: GetNftTopBuyersUseCase,
    @Named("topBuyers") val topBuyersUseCase: ParameterizedFlowUseCase,
    val topSellersRepository: GetNftTopSellersUseCase,
    @Named("topSellers") val topSellersUseCase: FlowRepository,
    val topCollectionRepository: GetNftTopCollectionUseCase,
    @Named("topCollections") val topCollectionUseCase: MultiSourceFeedUseCase,
    overviewUpcomingVMDelegate: OverviewUpcomingDelegate,
    topTraderVMDelegate: TopTraderDelegate,
    topMintVMDelegate: TopMintDelegate,
    topNftCollectionVMDelegate: TopCollectionDelegate,
    topNftSaleDecoratorVMDelegate: TopNftSaleDelegate,
) : LoadStateVM(),
    OverviewUpcomingDelegate by overviewUpcomingVMDelegate,
    TopTraderDelegate by topTraderVMDelegate,
    TopMintDelegate by topMintVMDelegate,
    TopCollectionDelegate by topNftCollectionVMDelegate,
    TopNftSaleDelegate by topNftSaleDecoratorVMDelegate {

    companion object

    /**
     * Starts false and is set true only by a fetchData call where at least one section succeeded;
     * nothing here resets it, so a later fully failing fetch still leaves isEmpty false.
     */
    private var hasData = false

    /**
     * Has no replay, so messages emitted while nothing is collecting are not delivered later;
     * being internal keeps emitting within this module while the screen collects messageFlow.
     */
    internal val messageChannel = MutableSharedFlow<String>()
    val messageFlow: SharedFlow<String> = messageChannel

    /**
     * Navigation events use the same one-shot, no-replay pattern as messages.
     */
    internal val velveDexChannel = MutableSharedFlow<VelveDexNav>()
    val velveDexFlow = velveDexChannel.asSharedFlow()

    internal val collectionNavChannel = MutableSharedFlow<NftCollectionNav>()
    val collectionNavFlow = collectionNavChannel.asSharedFlow()

    /**
     * Each duration state drives a data flow below and is also read by value when the overview
     * list is built, so a section header shows the state current at the time the list is rebuilt.
     */
    val saleDurationState = MutableStateFlow(SelectableTimeDuration.ONE_HOUR)
    // Shared by the top buyer and top seller tables
    val traderDurationState = MutableStateFlow(SelectableTimeDuration.ONE_HOUR)
    val collectionDurationState = MutableStateFlow(SelectableTimeDuration.TWENTY_FOUR_HOUR)

    val selectedTagsState = MutableStateFlow<List<String>>(emptyList())

    /**
     * transformLatest cancels the running observation when the duration changes, e.g. moving off
     * ONE_HOUR stops collecting the one-hour sales and starts a new SaleRequest with the new short
     * label; collectLatest likewise drops a mapping still in progress when a newer item arrives.
     */
    private val topSaleFlow = saleDurationState.transformLatest {
        topSaleUseCase.observe(SaleRequest(it.getShortLabel()))
            .collectLatest { instance -> emit(mapTopSales(instance)) }
    }
    /**
     * Buyers and sellers both follow traderDurationState, so one change restarts both
     * observations.
     */
    private val topBuyerFlow = traderDurationState.transformLatest {
        topBuyersUseCase.observe(BuyerRequest(it.getShortLabel()))
            .collectLatest { instance -> emit(mapTopTraders(instance)) }
    }
    private val topSellerFlow = traderDurationState.transformLatest {
        topSellersUseCase.observe(SellerRequest(it.getShortLabel()))
            .collectLatest { instance -> emit(mapTopTraders(instance)) }
    }
    private val _topCollectionFlow = collectionDurationState.transformLatest {
        topCollectionUseCase.observe(CollectionRequest(it.getShortLabel()))
            .collectLatest { instance -> emit(mapCollections(instance)) }
    }
    /**
     * Collections whose slug is a selected tag are shown expanded; a tag change re-emits the collection
     * list so the overview rebuilds.
     */
    private val topCollectionFlow = _topCollectionFlow.combine(selectedTagsState) { list, tags ->
        list.map { it.copy(expand = it.collection.slug in tags) }
    }

    /**
     * Observed with a default request and no duration, so it never restarts on a duration change.
     */
    private val projectFlow = upcomingFlowRepository.observe(UpcomingRequest())
        .map { instance -> transformUpcomingItems(instance) }
    /**
     * While this is null the upcoming section holds only projects; setting a banner view puts an
     * ad card ahead of them.
     */
    val featuredBannerState = MutableStateFlow<AdData?>(null)

    /**
     * A new value from any of the six sources rebuilds the whole list in a fixed order: loading
     * marker, upcoming cards, sale header and rows, trader header and both tables, collection
     * header, then the collections.
     */
    private val overviewFlow = combine(
        projectFlow,
        topSaleFlow,
        topSellerFlow,
        topBuyerFlow,
        topCollectionFlow,
        featuredBannerState
    ) { projectList, topSaleList, topSellerList,
        topBuyerList, topCollectionList, adList ->

        val list = mutableListOf<HomeListState>()

        // Holds the buyer table and then the seller table, both labelled with the shared trader
        // duration.
        val loadingList = mutableListOf<DiscoverItemUI>()
        loadingList.add(DiscoverItemUI.TopBuyerTable(topBuyerList, traderDurationState.value.getShortLabel()))
        loadingList.add(
            DiscoverItemUI.TopSellerTable(
                topSellerList, traderDurationState.value.getShortLabel()
            )
        )
        list.add(HomeListState.LoadingState)
        val adNullable = mutableListOf<FeedCardItem>()
        if (adList != null) {
            adNullable.add(FeedCardItem.AdItem(adList))
        }
        adNullable.addAll(projectList)
        list.add(HomeListState.UpcomingListState(adNullable))
        list.add(HomeListState.TimeState(saleDurationState.value))
        list.add(HomeListState.TopSaleListState(topSaleList))
        list.add(HomeListState.ProgressTimeState(traderDurationState.value))
        list.add(HomeListState.DiscoverListState(loadingList))
        list.add(HomeListState.CountdownTimeState(collectionDurationState.value))
        list.addAll(topCollectionList)
        return@combine list

    }

    val overviewDataFlow = overviewFlow

    /**
     * Starts the five requests concurrently as children of the caller's coroutine and awaits them
     * one after another, so the total time follows the slowest request; each request reads the
     * duration states' current values when it starts.
     */
    override suspend fun fetchData(): Result2<Unit> {
        return withContext(coroutineContext) {
            val job1 = async { upcomingRepository(UpcomingProjectsRequest(10)) }
            val job2 = async { topSaleRepository(NftTopSaleParams(saleDurationState.value.getShortLabel())) }
            val job3 = async { topBuyersRepository(NftTopBuyersParams(traderDurationState.value.getShortLabel(), 8)) }
            val job4 = async { topSellersRepository(NftTopSellersParams(traderDurationState.value.getShortLabel(), 8)) }
            val job5 = async { topCollectionRepository(NftTopCollectionParams(collectionDurationState.value.getShortLabel())) }
            val job1Result = job1.await()
            val job2Result = job2.await()
            val job3Result = job3.await()
            val job4Result = job4.await()
            val job5Result = job5.await()
            // Loading counts as successful when any section loaded; otherwise the top sale error is reported
            return@withContext if (job1Result !is Result2.Success && job2Result !is Result2.Success &&
                job3Result !is Result2.Success && job4Result !is Result2.Success &&
                job5Result !is Result2.Success
            ) {
                Result2.Error((job2Result as Result2.Error).exception)
            } else {
                // Example: if upcoming, sales, buyers and collections fail but sellers succeed,
                // the condition is false, so hasData becomes true and Success is returned.
                hasData = true
                Result2.Success(Unit)
            }
        }
    }

    override fun isEmpty(): Boolean {

        // Reports empty until the first fetchData in which at least one section succeeded,
        // whatever the flows have emitted.
        return !hasData
    }
}
