/*
 * Holds screen state for one NFT: display items and a thumbnail string. It takes the NFT from the
 * navigation arguments, or else fetches it by collection slug and token id. Item building and
 * sharing come from the injected delegates. Owner clicks become one-off URL events.
 */
package com.selrerio.android.view.velveDex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerio.android.model.VelveDexItemUI
import com.selrerio.android.util.VelveDexNav
import com.selrerio.domain.usecase.nft.rarity.GetNftListBySlugUseCase
import com.selrerio.model.Nft
import delegate.ItemTransformDelegate
import delegate.ShareVMDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.navArgs
import nftrequest.NftListRequest
import result.getValueOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VelveDexViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val velveDexItemUITransformDelegate: ItemTransformDelegate,
  private val shareVMDelegate: ShareVMDelegate,
  private val nftListUseCase: GetNftListBySlugUseCase
) : ViewModel(), ShareVMDelegate by shareVMDelegate, ItemTransformDelegate by velveDexItemUITransformDelegate {
  /**
   * The cast throws if the argument stored at index 0 is not an VelveDexNav.
   */
  private val nav = navArgs<Any>(0, savedStateHandle) as VelveDexNav
  /**
   * Set to the loaded Nft's thumb; stays null if nothing loads.
   */
  private val slugState = MutableStateFlow<String?>(null)
  val slug = slugState.asStateFlow()

  private val itemsState = MutableStateFlow<List<VelveDexItemUI>>(emptyList())
  val items: StateFlow<List<VelveDexItemUI>> = itemsState
  // URL to go to
  private val urlChannel = MutableSharedFlow<String>()
  /**
   * With no replay or buffer, a URL emitted while nothing collects is dropped.
   */
  val urlEvents: SharedFlow<String> = urlChannel

  var ownerAddress: String? = null
  var nftSlug: String? = null

  init {
    val initNft = nav.nft
    // With an Nft in the arguments, state is filled synchronously; otherwise it is fetched in a
    // coroutine.
    if (initNft != null) {
      itemsState.value = transform(initNft)
      slugState.value = initNft.thumb
      ownerAddress = initNft.collection.slug
      nftSlug = initNft.id
    } else {
      viewModelScope.launch {
        val nftResult = getNft(nav.collectionSlug, nav.nftTokenId)

        // A null or empty result leaves all state at its initial values; only the first Nft is
        // used.
        if (!nftResult.isNullOrEmpty()) {
          ownerAddress = nav.collectionSlug
          nftSlug = nav.nftTokenId
          itemsState.value = transform(nftResult.first())
          slugState.value = nftResult.first().thumb
        }
      }
    }
  }

  /**
   * Passes address and fromId with the other request fields fixed; returns null when
   * getValueOrNull yields none.
   */
  private suspend fun getNft(address: String, fromId: String): List<Nft>? {
    val result = nftListUseCase.invoke(
      NftListRequest(address, fromId, emptyMap(), null, null, 0, 1)
    )
    return result.getValueOrNull()
  }

  /**
   * Builds the URL from its parameter, not from the ownerAddress property.
   */
  fun onOwnerClick(ownerAddress: String) {
    viewModelScope.launch {
      urlChannel.emit("https://opensea.io/$ownerAddress")
    }
  }
}
