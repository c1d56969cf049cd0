/*
 * Backs a screen for searching NFT collections by rarity. On creation it loads recently added
 * collections into searchResults, and each search later replaces that list with results for the
 * typed term. Typing goes through onSearchTextChanged, which cancels the previous job, so the 300
 * ms delay in search acts as a debounce. The search then queries the search use case, logs an
 * analytics event and publishes the mapped items. Progress and failures of the default load go to
 * uiStateFlow, and a chosen collection is emitted as a navigation event.
 */
package com.selrerio.android.view.raritySearch

import android.os.Bundle
import analytics.ConfigHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerio.android.util.NftCollectionNav
import com.selrerio.domain.usecase.nft.rarity.GetRecentlyAddedNftCollectionUseCase
import com.selrerio.domain.usecase.nft.rarity.SearchNftCollectionUseCase
import com.selrerio.model.NftCollectionSearchResult
import delegate.RaritySearchItemUITransformDelegate
import result.getValueOrNull
import app.ui.item.SearchResultItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import nftrequest.DefaultRarityRequest
import nftrequest.SearchRequest
import result.Result2
import app.common.LoadState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RaritySearchViewModel @Inject constructor(
    private val searchUseCase: SearchNftCollectionUseCase,
    private val recentlyAddedUseCase: GetRecentlyAddedNftCollectionUseCase,
    raritySearchItemUITransformDelegate: RaritySearchItemUITransformDelegate
) : ViewModel(), RaritySearchItemUITransformDelegate by raritySearchItemUITransformDelegate {
    /**
     * Only onSearchTextChanged assigns this job, and coroutineScope reads and writes this same
     * property through delegation.
     */
    private var searchJob: Job? = null

    /** The running search, which RaritySearchBarListener cancels before the next one. */
    var coroutineScope: Job? by this::searchJob

    // Recently added collections shown as the default list.
    val resultItems = mutableListOf<SearchResultItem>()
    /**
     * Holds the list the screen shows: the default list after loading, then the latest search
     * results, each write replacing the value.
     */
    val searchResults = MutableStateFlow<List<SearchResultItem>>(emptyList())
    val searchResultsFlow = searchResults.asStateFlow()

    private val navigationChannel = MutableSharedFlow<NftCollectionNav>()
    val navigationEvents = navigationChannel.asSharedFlow()

    /**
     * Starts as Finished.Incomplete(true) until the first default load emits Loading.
     */
    private val uiState = MutableStateFlow<LoadState>(LoadState.Finished.Incomplete(true))
    val uiStateFlow = uiState.asStateFlow()
    var query: String = ""
    /**
     * The default load starts as soon as the view model is created and runs in viewModelScope, so
     * it is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            getDefaultRarityList()
        }
    }

    /** Searches for the typed text (debounced), as RaritySearchBarListener asks on each change. */
    suspend fun searchTextChanged(searchTerm: String) = search(searchTerm)

    /**
     * Because delay suspends, cancelling the job during those 300 ms abandons the search before
     * query or results change; typing "ap" then "ape" 100 ms apart queries only "ape".
     */
    private suspend fun search(searchTerm: String) {
        // Debounce typing before querying.
        delay(300)
        query = searchTerm
        val result = searchUseCase(SearchRequest(searchTerm))
        val resultValue = result.getValueOrNull()
        // resultValue is null when the use case result carries no value, and it is passed on as
        // is, so the delegate decides what a failed search shows.
        val uiList = toSearchResultItems(resultValue, searchTerm)
        if(!resultValue.isNullOrEmpty()){
            val searchItems= mutableListOf<String>()
            // Each hit becomes "slug|name", e.g. slug "apes" and name "Apes" give "apes|Apes".
            resultValue.forEach {
                    project->
                searchItems.add(project.slug +"|"+project.name)
            }
            ConfigHolder.config?.logEvent("nft_rarity_project_search", Bundle().apply {
                putString("search_keyword", searchTerm)
                putString("search_result", JSONArray(searchItems).toString())
            })
        }else{
            // A failed or empty search still logs the event, with "[]" as the result.
            ConfigHolder.config?.logEvent("nft_rarity_project_search", Bundle().apply {
                putString("search_keyword", searchTerm)
                putString("search_result", JSONArray(emptyList<NftCollectionSearchResult>()).toString())
            })
        }
        searchResults.value = uiList
    }

    fun selectCollection(model: NftCollectionSearchResult) {
        viewModelScope.launch {
            val nftCollectionModel = NftCollectionNav(slug = model.slug, name = model.name)
            // The shared flow has no replay, so with no collector subscribed the event is not
            // kept; with collectors, emit waits until they receive it.
            navigationChannel.emit(nftCollectionModel)
        }
    }

    /**
     * Reruns the default load after it ended in an Error state.
     */
    fun onRetryClick() {
        viewModelScope.launch {
            getDefaultRarityList()
        }
    }

    fun onSearchTextChanged(
        searchTerm: String
    ) {
        // Cancelling first means only the last term typed within the debounce window reaches the
        // search use case.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            search(searchTerm)
        }
    }

    // Loads the recently added collections shown when no search is active.
    private suspend fun getDefaultRarityList() {
        uiState.emit(LoadState.Loading(true))

        val result = recentlyAddedUseCase(DefaultRarityRequest())
        when (result) {
            is Result2.Success -> {
                // searchResults then holds this same list instance, which stays shown until a
                // search replaces it.
                resultItems.addAll(toRecentlyAddedItems(result.data))
                searchResults.value = resultItems
                uiState.emit(LoadState.Finished.Complete(false))
            }
            is Result2.Error -> {
                // On error the shown list is left unchanged, and the exception is exposed through
                // uiStateFlow for the retry path.
                uiState.emit(LoadState.Error(result.exception, true))
            }
        }
    }
}
