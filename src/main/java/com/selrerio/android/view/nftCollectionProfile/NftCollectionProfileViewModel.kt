/*
 * Loads one NFT collection profile, chosen by the slug in the navigation arguments, and exposes it
 * to the screen through flows. Once the load succeeds, init stores the collection, builds social
 * link data and logs a view event when an analytics config exists. It then hands the collection's
 * traits to traitsUseCase. The screen triggers two actions: copying the collection address, which
 * sends true and then false on copiedFlow, and a filter tap, which is relayed on filterFlow.
 */
package com.selrerio.android.view.nftCollectionProfile

import analytics.ConfigHolder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerio.android.extension.shareIn
import com.selrerio.android.util.NftCollectionNav
import com.selrerio.android.widget.SocialButtonHorizontalStack
import com.selrerio.domain.usecase.nft.rarity.GetNftCollectionProfileUseCase
import com.selrerio.model.NftCollection
import giveaway.GiveawayIdParams
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.navArgs
import profile.GetNftCollectionProfileParams
import result.Result2
import delegate.ShareVMDelegate
import app.usecases.UpdateValueUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NftCollectionProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val traitsUseCase: UpdateValueUseCase,
    private val collectionProfileUseCase: GetNftCollectionProfileUseCase,
    private val shareVMDelegate: ShareVMDelegate
) : ViewModel(),
    ShareVMDelegate by shareVMDelegate {

    /**
     * The saved argument at index 0 must be an NftCollectionNav, because the cast throws during
     * construction for any other type.
     */
    val nav = navArgs<Any>(0, savedStateHandle) as NftCollectionNav

    /**
     * This flow has no replay or buffer, so a filter tap emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _filterFlow = MutableSharedFlow<Unit>()
    val filterFlow = _filterFlow.asSharedFlow()

    private val _collectionFlow = MutableStateFlow<NftCollection?>(null)
    val collectionFlow = _collectionFlow.asStateFlow()

    private val _socialLinksFlow = MutableStateFlow<SocialButtonHorizontalStack.SocialButtonData?>(null)
    val socialLinksFlow = _socialLinksFlow.asStateFlow()

    /**
     * Replaying one value means a collector that subscribes late still gets the current copied
     * state, and dropping the oldest value keeps emit from suspending.
     */
    private val _copiedFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val copiedFlow = _copiedFlow.shareIn(viewModelScope)

    init {
        viewModelScope.launch {
            // This runs once for each ViewModel instance, so a configuration change that keeps the
            // ViewModel does not reload the profile; on failure both state flows stay null.
            when (val result = collectionProfileUseCase(GetNftCollectionProfileParams(nav.slug))) {
                is Result2.Success -> {
                    val v = result.data
                    _collectionFlow.value = v
                    // A username such as "abc" is appended to the Instagram base URL, and an empty
                    // username gives an empty string instead of a bare base URL.
                    val instagramUrl = if (v.instagramUsername.isNotEmpty()) {
                        "https://www.instagram.com/".plus(v.instagramUsername)
                    } else {
                        ""
                    }
                    val twitterUrl = if (v.twitterUsername.isNotEmpty()) {
                        "https://twitter.com/".plus(v.twitterUsername)
                    } else {
                        ""
                    }

                    // Project view event, only sent when an analytics logger is set up
                    val logger = ConfigHolder.config
                    if (logger != null) {
                        val bundle = Bundle()
                        bundle.putString("project_name", v.name)
                        bundle.putString("project_link", v.openSeaUrl)
                        bundle.putString("website_link", v.websiteLink)
                        bundle.putString("discord_link", v.discordLink)
                        bundle.putString("twitter_link", v.twitterLink)
                        bundle.putString("instagram_link", v.instagramLink)
                        bundle.putString("telegram_link", v.telegramLink)
                        bundle.putInt("asset_cnt", v.assetCount)
                        bundle.putFloat("floor_price_eth", v.stats.floorPrice.toFloat())
                        bundle.putInt("owner_cnt", v.stats.numOfOwners)
                        bundle.putFloat("total_volume_eth", v.stats.totalVolume.toFloat())
                        bundle.putFloat("volume_7d", v.stats.sevenDayVolume.toFloat())
                        bundle.putFloat("volume_7d_perc", v.stats.sevenDayChange.toFloat())
                        logger.logEvent("nft_rarity_project_view", bundle)
                    }
                    // The values are positional: Twitter and Instagram use the URLs built above,
                    // while the website, OpenSea and Discord values come straight from the
                    // collection.
                    _socialLinksFlow.value = SocialButtonHorizontalStack.SocialButtonData(
                        v.websiteLink,
                        twitterUrl,
                        instagramUrl,
                        v.openSeaUrl,
                        v.discordLink
                    )

                    // Each trait value is converted with toMap before being wrapped, and the
                    // call's result is not used.
                    traitsUseCase(
                        GiveawayIdParams(
                            v.traits.mapValues {
                                it.value.toMap()
                            }
                        )
                    )
                }
                is Result2.Error -> {}
            }
        }
    }

    fun onCollectionAddressClick(collection: NftCollection) {
        viewModelScope.launch {
            // runCatching swallows any clipboard failure, and copiedFlow still reports true
            // afterwards.
            kotlin.runCatching {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(collection.name, collection.address)
                clipboard.setPrimaryClip(clip)
            }
            _copiedFlow.emit(true)
            // Each tap launches its own coroutine, so taps at 0 and 0.5 seconds send false at 1.0
            // seconds, which ends the copied state half a second after the second tap.
            delay(1000L)
            _copiedFlow.emit(false)
        }
    }

    fun onFilterClick() {
        viewModelScope.launch { _filterFlow.emit(Unit) }
    }
}
