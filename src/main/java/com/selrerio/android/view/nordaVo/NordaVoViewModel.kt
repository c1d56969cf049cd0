package com.selrerio.android.view.nordaVo

import ad.AdData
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
import nftdelegate.OverviewUpcomingDelegate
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
import sales.SaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NordaVoViewModel @Inject constructor(
    upcomingFlowRepository: FlowRepository,
    private val upcomingRepository: GetNordaVoUpcomingUseCase,
    private val topSaleRepository: GetNftTopSaleUseCase,
    private val topSaleUseCase: SaleRepository,
    private val topBuyersRepository: GetNftTopBuyersUseCase,
    private val topBuyersUseCase: ParameterizedFlowUseCase,
    private val topSellersRepository: GetNftTopSellersUseCase,
    private val topSellersUseCase: FlowRepository,
    private val topCollectionRepository: GetNftTopCollectionUseCase,
    private val topCollectionUseCase: MultiSourceFeedUseCase,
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

    private var hasData = false

    /**
     * The message and navigation flows keep no replay, so a value emitted while nothing is
     * collecting is lost.
     */
    private val _messageFlow = MutableSharedFlow<String>()
    val messageFlow: SharedFlow<String> = _messageFlow

    private val _velveDexFlow = MutableSharedFlow<VelveDexNav>()
    val velveDexFlow = _velveDexFlow.asSharedFlow()

    private val _collectionNavFlow = MutableSharedFlow<NftCollectionNav>()
    val collectionNavFlow = _collectionNavFlow.asSharedFlow()

    private val _saleDurationState = MutableStateFlow(SelectableTimeDuration.ONE_HOUR)
    // Shared by the top buyer and top seller tables
    private val _traderDurationState = MutableStateFlow(SelectableTimeDuration.ONE_HOUR)
    private val _collectionDurationState = MutableStateFlow(SelectableTimeDuration.TWENTY_FOUR_HOUR)

    private val _selectedTagsState = MutableStateFlow<List<String>>(emptyList())

    /**
     * Each new sale duration cancels the previous observation and starts one for the new period,
     * so older results are not emitted after a switch.
     */
    private val topSaleFlow = _saleDurationState.transformLatest {
        topSaleUseCase.observe(SaleRequest(it.apiValue()))
            .collectLatest { instance -> emit(mapTopSales(instance)) }
    }
    private val topBuyerFlow = _traderDurationState.transformLatest {
        topBuyersUseCase.observe(BuyerRequest(it.apiValue()))
            .collectLatest { instance -> emit(mapTopTraders(instance)) }
    }
    /**
     * This reads the same duration state as topBuyerFlow, so one selection restarts both trader
     * tables.
     */
    private val topSellerFlow = _traderDurationState.transformLatest {
        topSellersUseCase.observe(SellerRequest(it.apiValue()))
            .collectLatest { instance -> emit(mapTopTraders(instance)) }
    }
    private val _topCollectionFlow = _collectionDurationState.transformLatest {
        topCollectionUseCase.observe(CollectionRequest(it.apiValue()))
            .collectLatest { instance -> emit(mapCollections(instance)) }
    }
    /**
     * Selected tags are ignored in the result; a tag change only re-emits the current collection
     * list so the overview rebuilds.
     */
    private val topCollectionFlow = _topCollectionFlow.combine(_selectedTagsState) { list, _ ->
        list
    }

    private val projectFlow = upcomingFlowRepository.observe(UpcomingRequest())
        .map { instance -> mapProjects(instance) }
    private val _adDataFlow = MutableStateFlow<AdData?>(null)

    /**
     * combine emits only after all six sources have emitted once. The ad state starts at null, so
     * it never holds the overview back.
     */
    private val overviewFlow = combine(
        projectFlow,
        topSaleFlow,
        topSellerFlow,
        topBuyerFlow,
        topCollectionFlow,
        _adDataFlow
    ) { projectList, topSaleList, topSellerList,
        topBuyerList, topCollectionList, adList ->

        val list = mutableListOf<HomeListState>()

        // The duration labels come from the current state value at rebuild time, not from the
        // request that produced the rows.
        val loadingList = mutableListOf<DiscoverItemUI>()
        loadingList.add(DiscoverItemUI.TopBuyerTable(topBuyerList, _traderDurationState.value.apiValue()))
        loadingList.add(
            DiscoverItemUI.TopSellerTable(
                topSellerList, _traderDurationState.value.apiValue()
            )
        )
        // This order is the order of sections on screen, and collections always come last.
        list.add(HomeListState.LoadingState)
        val adNullable = mutableListOf<FeedCardItem>()
        // A present ad goes before the upcoming projects; with no ad only the projects are listed.
        if (adList != null) {
            adNullable.add(FeedCardItem.AdItem(adList))
        }
        adNullable.addAll(projectList)
        list.add(HomeListState.UpcomingListState(adNullable))
        list.add(HomeListState.TimeState(_saleDurationState.value))
        list.add(HomeListState.TopSaleListState(topSaleList))
        list.add(HomeListState.ProgressTimeState(_traderDurationState.value))
        list.add(HomeListState.DiscoverListState(loadingList))
        list.add(HomeListState.CountdownTimeState(_collectionDurationState.value))
        list.addAll(topCollectionList)
        return@combine list

    }

    val overviewDataFlow = overviewFlow

    /**
     * The durations are read once when the fetch starts; a later change is handled by the
     * observing flows, not by this fetch.
     */
    override suspend fun fetchData(): Result2<Unit> {
        // The five async requests run at the same time, and the block returns only after all of
        // them finish.
        return withContext(coroutineContext) {
            val job1 = async { upcomingRepository(Unit) }
            val job2 = async { topSaleRepository(_saleDurationState.value.apiValue()) }
            val job3 = async { topBuyersRepository(_traderDurationState.value.apiValue()) }
            val job4 = async { topSellersRepository(_traderDurationState.value.apiValue()) }
            val job5 = async { topCollectionRepository(_collectionDurationState.value.apiValue()) }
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
                // This flag only moves to true, so after one fetch with any success, isEmpty stays
                // false even when later fetches fail.
                hasData = true
                Result2.Success(Unit)
            }
        }
    }

    override fun isEmpty(): Boolean {

        return !hasData
    }
}
