/*
 * Backs a profile screen: it turns the paged giveaway data inherited from LoadMoreVM into a list
 * of feed rows and turns the screen's clicks into events. Some clicks go to this view model's own
 * shared flows for the screen to collect. Others go to the GlobalEvents streams for in-app
 * browsing, sharing or login. Giveaway clicks also log an analytics event first, which is skipped
 * when ConfigHolder.config is null. User and token behaviour comes from the injected delegates,
 * and each non-null token emission starts a refresh.
 */
package com.selrerio.android.view.profile

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.os.Bundle
import analytics.ConfigHolder
import androidx.lifecycle.viewModelScope
import app.common.DateFormatter
import app.component.GlobalEvents
import app.ui.item.GiveawayFeedItem.Item
import app.ui.item.GiveawayFeedItem.PlaceholderItem
import app.ui.item.GiveawayFeedItem.Section
import app.ui.item.GiveawayFeedItem.SectionGiveaway
import logging.LogHelper
import domain.TokenDelegate
import app.usecases.CoinUseCase
import app.usecases.PageRange
import delegate.UserVMDelegate
import com.selrerio.android.R
import com.selrerio.android.extension.stateIn
import com.selrerio.android.model.Share
import com.selrerio.android.util.IABNav
import com.selrerio.android.util.ShareNav
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.android.view.nftGiveaways.NftGiveawayAdapter
import com.selrerio.model.NftGiveaway
import com.selrerio.model.NftProjectStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
  @ApplicationContext val context: Context,
  val useCase: CoinUseCase,
  private val userVMDelegate: UserVMDelegate,
  private val tokenDelegate: TokenDelegate,
  val dateUtil: DateFormatter
) : LoadMoreVM<NftGiveaway>(), UserVMDelegate by userVMDelegate,
  NftGiveawayAdapter.NftGiveawayListener,
  TokenDelegate by tokenDelegate {

  /**
   * These shared flows keep no replay, so an event emitted while nothing collects is lost rather
   * than delivered later.
   */
  private val _settingClicks = MutableSharedFlow<Unit>()
  val settingClicksFlow: SharedFlow<Unit> = _settingClicks.asSharedFlow()

  private val _bookmarkClicks = MutableSharedFlow<Unit>()
  val bookmarkClicksFlow: SharedFlow<Unit> = _bookmarkClicks.asSharedFlow()

  private val _participateClicks = MutableSharedFlow<NftGiveaway>()
  val participateClicksFlow: SharedFlow<NftGiveaway> = _participateClicks.asSharedFlow()

  /**
   * Rebuilds the whole row list on each data emission. The follow section and its placeholder
   * always lead the list. The giveaway section header appears only when data is non-empty, so no
   * giveaways gives 2 rows and 3 giveaways give 2 + 1 + 3 = 6 rows.
   */
  val giveaways = data.map {
    val followList = listOf(
      Section(context.getString(R.string.follow_us)),
      PlaceholderItem
    )
    val giveawaysList = if (it.isNotEmpty()) {
      listOf(SectionGiveaway(context.getString(R.string.nft_giveaway))) + it.map {
        // Live giveaways compare now with endDate and New ones with startDate; within a day they
        // get the "soon" text. Otherwise status.id is the plural quantity, after toInt truncation,
        // and also the format argument. Any other status gets an empty string.
        val dayLeft = when (val status = it.status) {
          is NftProjectStatus.Live -> {
            if (dateUtil.isWithinDay(dateUtil.now(), it.endDate)) context.getString(R.string.ending_soon)
            else context.resources.getQuantityString(R.plurals.nft_end_days, status.id.toInt(), status.id)
          }
          is NftProjectStatus.New -> {
            if (dateUtil.isWithinDay(dateUtil.now(), it.startDate)) context.getString(R.string.starting_soon)
            else context.resources.getQuantityString(R.plurals.nft_start_days, status.id.toInt(), status.id)
          }
          else -> ""
        }
        // This when has no else, so its three branches cover every status. An Ended giveaway shows
        // the winner text while winnerLink is empty and the results text once it is set.
        val winner = when (it.status) {
          NftProjectStatus.Ended -> if (it.winnerLink.isEmpty()) context.getString(R.string.nft_giveaway_winner) else context.getString(R.string.results)
          is NftProjectStatus.Live -> if (it.isParticipated) context.getString(R.string.participated) else context.getString(R.string.participate)
          is NftProjectStatus.New -> context.getString(R.string.participate)
        }
        Item(it, dayLeft, winner)
      }
    } else {
      listOf()
    }
    followList + giveawaysList
  }.stateIn(viewModelScope, emptyList())

  val _giveawayInfoClicks = MutableSharedFlow<Unit>()
  val giveawayInfoClicksFlow: SharedFlow<Unit> = _giveawayInfoClicks.asSharedFlow()

  init {
    // Reload when a token arrives (user logged in) while the screen is visible
    viewModelScope.launch {
      // collectLatest cancels a refresh still in progress when a newer token arrives. A null token
      // is skipped by the safe call, so a logout triggers no reload.
      tokenFlow().collectLatest {
        LogHelper.logInfo("Auto refresh when token changed - logged in")
        it?.apply {
          refresh()
        }
      }
    }
  }

  /**
   * The refreshing flag is ignored; each page is fetched the same way through the use case with
   * page and pageSize.
   */
  override suspend fun loadPage(page: Int, pageSize: Int, refreshing: Boolean) = useCase(PageRange(page, pageSize))

  /**
   * Always reports non-empty, whatever has loaded; the built list always holds at least the follow
   * section and its placeholder.
   */
  override fun isListEmpty() = false

  override fun onInfoClick() {
    viewModelScope.launch {
      GlobalEvents.iabRequests.emit(IABNav(url = "https://video.example/channel/app-channel"))
    }
  }

  override fun onFollowClick() {
    viewModelScope.launch {
      GlobalEvents.iabRequests.emit(IABNav(url = "https://photos.example/app-page/"))
    }
  }

  override fun onSectionInfoClick() {
    viewModelScope.launch {
      _giveawayInfoClicks.emit(Unit)
    }
  }

  override fun onSectionClick() {
    viewModelScope.launch {
      GlobalEvents.iabRequests.emit(IABNav(url = "https://chat.example/invite"))
    }
  }

  /**
   * Logs the view event even when there is no winner link. The browser request is emitted only for
   * a non-empty winnerLink.
   */
  override fun onGiveawayClick(giveaway: NftGiveaway) {
    viewModelScope.launch {
      val projectName = giveaway.title
      val projectStatus = giveaway.status.toString()
      val projectTime = giveaway.status.id
      val projectLink = giveaway.winnerLink

      ConfigHolder.config?.logEvent(
        "giveaway_winner_view",
        Bundle().apply {
          putString("project_name", projectName)
          putString("project_status", projectStatus)
          // status.id is passed as text because the bundle takes strings here.
          putString("project_time", "$projectTime")
          putString("giveaway_link", projectLink)
        }
      )

      if (giveaway.winnerLink.isNotEmpty()) GlobalEvents.iabRequests.emit(IABNav(url = giveaway.winnerLink))
    }
  }

  /**
   * Logs a participate-view event and then hands the giveaway to participateClicksFlow for the
   * screen to act on.
   */
  override fun onShareClick(giveaway: NftGiveaway) {
    viewModelScope.launch {
      val projectName = giveaway.title
      val projectStatus = giveaway.status.toString()
      val projectTime = giveaway.status.id
      ConfigHolder.config?.logEvent(
        "giveaway_participate_view",
        Bundle().apply {
          putString("project_name", projectName)
          putString("project_status", projectStatus)
          putString("project_time", "$projectTime")
        }
      )
      _participateClicks.emit(giveaway)
    }
  }

  override fun onFollowTabClick() {
    viewModelScope.launch {
      GlobalEvents.iabRequests.emit(IABNav(url = "https://microblog.example/app-page"))
    }
  }

  override fun onFollowLinkClick() {
    viewModelScope.launch {
      GlobalEvents.iabRequests.emit(IABNav(url = "https://social.example/app-page"))
    }
  }

  /**
   * Logs a share-select event, then sends a share request built from the giveaway and the
   * share-link string resource.
   */
  override fun onWinnerClick(giveaway: NftGiveaway) {
    viewModelScope.launch {
      ConfigHolder.config?.logEvent(
        "giveaway_share_select",
        Bundle().apply {
          putString("project_name", giveaway.title)
          putString("project_status", giveaway.status.toString())
          putString("project_time", "${giveaway.status.id}")
        }
      )

      GlobalEvents.shareRequests.emit(ShareNav.NftGiveaway(giveaway, context.getString(R.string.nft_giveaway_share_link)))
    }
  }

  fun onClickBookmark() {
    viewModelScope.launch {
      // A logged-out user is asked to sign in (source "profile") instead of getting the bookmark screen.
      if (isLoggedIn()) {
        _bookmarkClicks.emit(Unit)
      } else {
        GlobalEvents.loginRequests.emit("profile")
      }
    }
  }

  fun onClickLogin() {
    viewModelScope.launch {
      GlobalEvents.loginRequests.emit("profile")
    }
  }

  fun onClickSetting() {
    viewModelScope.launch {
      // The settings event is logged with a null bundle before the screen is told to open
      // settings.
      ConfigHolder.config?.logEvent("profile_settings_select", null)
      _settingClicks.emit(Unit)
    }
  }

  fun onClickReferFriend() {
    viewModelScope.launch {
      GlobalEvents.shareRequests.emit(ShareNav.Other(Share(link = "https://links.example/referafriend")))
    }
  }

  fun onClickFeedback() {
    viewModelScope.launch {
      // Unlike the other browser requests, this one also passes the feedback string as the first
      // argument, ahead of the URL.
      GlobalEvents.iabRequests.emit(IABNav(context.getString(R.string.feedback), "https://feedback.example/"))
    }
  }
}
