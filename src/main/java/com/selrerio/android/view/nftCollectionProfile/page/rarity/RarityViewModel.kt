/*
 * Drives a paged, filterable list of NFTs for one collection, sorted by rarity score or price. The
 * selected traits, the search query and the sort type are combined into a FilterData. Each
 * combined value is stored in filterState and starts a load, and loadPage turns that stored state
 * into request parameters for the list use case. At start-up, init clears the traits, sets the
 * sort to rarity high-to-low, resolves the collection slug and name, and then collects the filter
 * flow for as long as viewModelScope lives.
 */
package com.selrerio.android.view.nftCollectionProfile.page.rarity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.item.FilterData
import app.ui.item.RarityListItem
import app.ui.item.SelectedTraitItem
import com.selrerio.android.util.NftCollectionNav
import com.selrerio.android.util.VelveDexNav
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.domain.usecase.nft.rarity.GetNftCollectionProfileUseCase
import com.selrerio.domain.usecase.nft.rarity.GetNftListBySlugUseCase
import com.selrerio.model.Nft
import com.selrerio.model.RaritySortType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import rarityfilter.ClearAllRequest
import rarityfilter.RemoveTraitRequest
import rarityfilter.SelectSortTypeRequest
import rarityfilter.SelectSortTypeUseCase
import rarityfilter.SortTypeUseCase
import rarityfilter.TraitFilterUseCase
import rarityfilter.TraitsRequest
import rarityrequest.GetNftCollectionProfileRequest
import rarityrequest.GetNftListRequest
import repository.FlowRepository
import result.Result2
import sale.SaleRepository
import transform.RarityItemTransformDelegate
import result.getValueOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

/**
 * The two TraitFilterUseCase parameters have the same type; which action runs depends only on the
 * request passed in (ClearAllRequest or RemoveTraitRequest).
 */
@HiltViewModel
class RarityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @Named("selectedTraits") saleRepository: SaleRepository,
    @Named("sortType") flowRepository: FlowRepository,
    private val nftListUseCase: GetNftListBySlugUseCase,
    private val rarityItemUITransformDelegate: RarityItemTransformDelegate,
    private val removeTraitUseCase: TraitFilterUseCase,
    private val clearAllUseCase: TraitFilterUseCase,
    private val sortUseCase: SelectSortTypeUseCase,
    private val collectionProfileUseCase: GetNftCollectionProfileUseCase,
) : LoadMoreVM<Nft>(), RarityItemTransformDelegate by rarityItemUITransformDelegate {

    /**
     * Null when the key is missing, in which case every slug read from it below falls back to an
     * empty string.
     */
    private val collectionNav = savedStateHandle.get<NftCollectionNav>("nft_collection_nav")
    /**
     * Stays null until the init coroutine resolves it; rarityClickRequest sends an empty string
     * while it is null.
     */
    var collectionSlug: String? = null
    var collectionName: String? = null

    /**
     * An empty query means no name filter, because loadPage turns an empty text into a null
     * nftName.
     */
    val searchQueryFlow = MutableStateFlow("")
    private val traitsFlow = saleRepository.loadAndSave(TraitsRequest())

    /**
     * Flattens the map of trait type to selected values into one UI item per value, so {"Hat":
     * ["Red", "Blue"]} gives two SelectedTraitItemUi entries.
     */
    val traitItemsFlow = traitsFlow.map { r ->
        buildList {
            val traits = r.getValueOrNull()
            traits?.forEach { t ->
                t.value.forEach {
                    add(
                        SelectedTraitItem.SelectedTraitItemUi(
                            traitType = t.key,
                            traitName = it
                        )
                    )
                }
            }
            // The trailing NoTraitItem is added only after at least one real item, so an empty map
            // or a result with no value gives an empty list.
            if (isNotEmpty()) add(SelectedTraitItem.NoTraitItem)
        }
    }
    /**
     * The last combined filter; loadPage reads it, so it must be assigned before each load starts.
     */
    private var filterState = FilterData()
    /**
     * combine emits only after all three sources have emitted once, and then again on every later
     * emission from any of them; traits fall back to an empty map when their result has no value.
     */
    val filterStateFlow = combine(
        traitsFlow,
        searchQueryFlow,
        flowRepository.loadAndSave(SortTypeUseCase())
    ) { r1, query, sort ->
        FilterData(
            query,
            r1.getValueOrNull() ?: emptyMap(),
            sort.getValueOrNull()!!,
        )
    }

    /**
     * With no buffer or replay, a click emitted while nobody collects is not kept for later
     * collectors.
     */
    private val filterClickChannel = MutableSharedFlow<Unit>()
    val filterClicks = filterClickChannel.asSharedFlow()

    fun onFilterClick() {
        viewModelScope.launch {
            filterClickChannel.emit(Unit)
        }
    }

    override suspend fun loadPage(
        page: Int,
        pageSize: Int,
        refreshing: Boolean
    ): Result2<List<Nft>> {
        // An empty query becomes null, so the request carries no name filter.
        val nftName = when (filterState.text.isEmpty()) {
            true -> null
            false -> filterState.text
        }

        // Builds one entry per trait type, joining its values with "|": {"Hat": ["Red", "Blue"]}
        // gives "traits[Hat]" = "Red|Blue".
        val traits = buildMap {
            filterState.traits?.let {
                it.keys.forEach { traitType ->
                    val traitOptions = it[traitType]?.let {
                        var valueOptions = ""
                        it.forEach { traitOption -> valueOptions += "${traitOption}|" }
                        // Strips the separator after the last value; a type with an empty value
                        // list ends up as "" and is skipped below.
                        if (valueOptions.isNotEmpty() && valueOptions.endsWith("|")) {
                            valueOptions = valueOptions.substringBeforeLast("|")
                        }
                        valueOptions
                    }
                    if (!traitOptions.isNullOrEmpty()) {
                        put("traits[$traitType]", traitOptions)
                    }
                }
            }
        }

        // The list is requested by collectionNav.nftSlug, not by collectionNav.slug.
        val slug = collectionNav?.nftSlug ?: ""
        // Both rarity sort types map to "rarity_score"; every other sort type maps to "price".
        val sortColumn = when (filterState.sortType) {
            RaritySortType.RarityHighToLow,
            RaritySortType.RarityLowToHigh -> {
                "rarity_score"
            }
            else -> {
                "price"
            }
        }
        // For example, PriceLowToHigh falls into the else branch and gives "price" with "asc".
        val sortDirection = when (filterState.sortType) {
            RaritySortType.RarityHighToLow,
            RaritySortType.PriceHighToLow -> {
                "desc"
            }
            else -> {
                "asc"
            }
        }
        return nftListUseCase(GetNftListRequest(slug, nftName, traits, sortColumn, sortDirection, page, pageSize))
    }

    override fun canLoadMore(): Boolean {
        return true
    }

    /**
     * Runs in viewModelScope and discards the use-case result.
     */
    fun onClearAllClick() {
        viewModelScope.launch {
            clearAllUseCase(ClearAllRequest())
        }
    }

    fun onRemoveTraitClick(item: SelectedTraitItem.SelectedTraitItemUi) {
        viewModelScope.launch {
            removeTraitUseCase(RemoveTraitRequest(item.traitType, item.traitName))
        }
    }

    /**
     * Buffers one value and drops the oldest, so emit never suspends; it has no replay, so a
     * collector that subscribes later does not get an earlier navigation.
     */
    private val velveDexNavChannel = MutableSharedFlow<VelveDexNav>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val velveDexNavFlow: Flow<VelveDexNav> = velveDexNavChannel.asSharedFlow()

    /**
     * Uses collectionSlug and collectionName as they are at click time, which may be before init
     * has set them.
     */
    fun rarityClickRequest(item: RarityListItem.RarityItem) {
        viewModelScope.launch {
            velveDexNavChannel.emit(
                VelveDexNav(
                    item.nft,
                    collectionSlug = collectionSlug ?: "",
                    collectionName = collectionName ?: ""
                )
            )
        }
    }

    /**
     * Maps each list from LoadMoreVM's data through the delegated toRarityItems.
     */
    val rarityItemsFlow = data.map { t -> this@RarityViewModel.toRarityItems(t) }

    init {
        // Set before the coroutine starts any load, so every request asks for pages of 20.
        pageSize = 20
        // Clearing the traits and setting the sort come before collection starts, so the first
        // combined filter begins with no traits and rarity high-to-low.
        viewModelScope.launch {
            clearAllUseCase(ClearAllRequest())
            sortUseCase(SelectSortTypeRequest(RaritySortType.RarityHighToLow))

            // These locals shadow the properties, which is why the assignments below use
            // this@RarityViewModel.
            val collectionSlug = collectionNav?.slug ?: ""
            val nftSlug = collectionNav?.nftSlug ?: ""
            // A direct collection slug wins; an nftSlug costs a profile lookup. If neither is set,
            // or the lookup fails, both fields stay null and rarityClickRequest sends empty strings.
            when {
                collectionSlug.isNotEmpty() -> {
                    this@RarityViewModel.collectionSlug = collectionSlug
                    this@RarityViewModel.collectionName = collectionNav?.name ?: ""
                }
                nftSlug.isNotEmpty() -> {
                    when (val result = collectionProfileUseCase(GetNftCollectionProfileRequest(nftSlug))) {
                        is Result2.Success -> {
                            this@RarityViewModel.collectionSlug = result.data.slug
                            this@RarityViewModel.collectionName = result.data.name
                        }
                        is Result2.Error -> {
                            // the collection fields stay unset on error
                        }
                    }
                }
            }

            // collect does not return while the scope is active, so nothing placed after it in
            // this coroutine would run.
            filterStateFlow.collect {
                filterState = it
                loadMore(true) // load more when filter state changes
            }
        }
    }
}
