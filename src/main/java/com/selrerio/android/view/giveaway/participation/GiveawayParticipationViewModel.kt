/*
 * Loads one giveaway for the participation screen and exposes it with a load state and a list of
 * condition items. The giveaway comes either straight from the navigation argument or from a fetch
 * by id, and both paths end in the same success handler. That handler fills the conditions list,
 * which holds the user's answers: onConditionTextChanged replaces entries in it, and onClickJoin
 * sends it with the giveaway id once the login and support checks pass. One-off outcomes go out
 * through shared flows on this view model, while errors and toasts are sent to GlobalEvents.
 */
package com.selrerio.android.view.giveaway.participation

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerio.android.R
import com.selrerio.android.util.GiveawayNav
import com.selrerio.model.NftGiveaway
import com.selrerio.model.NftGiveawayParticipateCondition
import com.selrerio.model.NftGiveawayParticipateConditionType
import app.common.LoadState
import app.common.SupportChecker
import app.component.GlobalEvents
import interactor.GetNftGiveawayUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.item.GiveawayConditionItem
import navigation.navArgs
import result.Result2
import app.giveaway.participation.ParticipationConditionAdapter.ParticipationConditionCallback
import app.usecases.CoinIdParams
import app.usecases.GiveawayParams
import app.usecases.GiveawayUseCase
import delegate.UserVMDelegate
import result.getValueOrNull
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiveawayParticipationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val userDelegate: UserVMDelegate,
    private val notificationManager: SupportChecker,
    private val getGiveawayUseCase: GetNftGiveawayUseCase,
    private val giveawayUseCase: GiveawayUseCase,
) : ViewModel(), UserVMDelegate by userDelegate, ParticipationConditionCallback {

    /**
     * Starts as Incomplete(true), but init replaces it with Loading(true) before any collector can
     * act on the first value.
     */
    private val mutableState = MutableStateFlow<LoadState>(LoadState.Finished.Incomplete(true))
    val state: StateFlow<LoadState> = mutableState.asStateFlow()

    /**
     * The navigation argument is cast to GiveawayNav, so an argument of any other type throws
     * ClassCastException while the view model is being built.
     */
    private val nav = navArgs<Any>(0, savedStateHandle) as GiveawayNav
    /**
     * The id comes from whichever form the argument has; only the id-only form needs the toLong
     * conversion.
     */
    private val giveawayId = when (nav) {
        is GiveawayNav.GiveawayId -> nav.id.toLong()
        is GiveawayNav.GiveawayItem -> nav.giveaway.id
    }

    /**
     * An item argument seeds the giveaway at once, so it is available before init runs; an id-only
     * argument starts at null until the fetch succeeds.
     */
    private val mutableGiveaway = MutableStateFlow<NftGiveaway?>(
        if (nav is GiveawayNav.GiveawayItem) nav.giveaway else null
    )
    @JvmField
    val giveaway: StateFlow<NftGiveaway?> = mutableGiveaway.asStateFlow()
    private val mutableItems = MutableStateFlow<List<GiveawayConditionItem>>(emptyList())
    val items: StateFlow<List<GiveawayConditionItem>> = mutableItems

    /**
     * These shared flows have no replay or buffer, so emit waits until every current collector has
     * the value, and an event emitted while nothing is collecting is lost.
     */
    private val mutableJoinedEvent = MutableSharedFlow<Unit>()
    val joinedEvent: SharedFlow<Unit> = mutableJoinedEvent.asSharedFlow()

    private val mutableCompleteProfileEvent = MutableSharedFlow<Unit>()
    val completeProfileEvent: SharedFlow<Unit> = mutableCompleteProfileEvent.asSharedFlow()

    /**
     * Working copy of the giveaway's conditions. It is filled only on a successful load, so after
     * a failed load it stays empty and a join would send an empty list.
     */
    private val conditions = mutableListOf<NftGiveawayParticipateCondition>()

    private val mutableLoading = MutableSharedFlow<Boolean>()
    val loading: SharedFlow<Boolean> = mutableLoading.asSharedFlow()

    private val mutableMessage = MutableSharedFlow<String>()
    val message: SharedFlow<String> = mutableMessage.asSharedFlow()

    private val mutableTermsEvent = MutableSharedFlow<Unit>()
    val termsEvent: SharedFlow<Unit> = mutableTermsEvent.asSharedFlow()

    init {
        mutableState.value = LoadState.Loading(true)
        viewModelScope.launch {
            // Shared by both navigation paths. It marks the load complete, publishes the giveaway,
            // and maps each condition to a Text or Link item according to its type.
            val onSuccess: (NftGiveaway) -> Unit = {
                mutableState.value = LoadState.Finished.Complete(false)
                mutableGiveaway.value = it
                conditions.addAll(it.participateConditions)
                mutableItems.value = it.participateConditions.map { condition ->
                    when (condition.type) {
                        NftGiveawayParticipateConditionType.Text -> GiveawayConditionItem.Text(condition)
                        NftGiveawayParticipateConditionType.Link -> GiveawayConditionItem.Link(condition)
                    }
                }
            }
            // The item path reuses the giveaway passed in and makes no fetch, so the screen shows
            // the data as it was at navigation time.
            when (nav) {
                is GiveawayNav.GiveawayId -> {
                    val result = getGiveawayUseCase(CoinIdParams(giveawayId))
                    when (result) {
                        is Result2.Success -> Unit
                        is Result2.Error -> {
                            // On error, onSuccess is never called, so the giveaway keeps its
                            // initial value and the items stay empty.
                            mutableState.value = LoadState.Error(result.exception, true)
                        }
                    }
                    // Only a successful result carries a giveaway
                    result.getValueOrNull()?.let { giveaway ->
                        onSuccess(giveaway)
                    }
                }
                is GiveawayNav.GiveawayItem -> onSuccess(nav.giveaway)
            }
        }
    }

    /**
     * The checks run in order. For example, a logged-in user for whom isSupported() returns false
     * gets completeProfileEvent, and no join request is sent.
     */
    fun onClickJoin() {
        viewModelScope.launch {
            when {
                // Ask for a login, naming this screen as the source of the request
                !isLoggedIn() -> GlobalEvents.loginRequests.emit("giveaway_participation")
                !notificationManager.isSupported() -> mutableCompleteProfileEvent.emit(Unit)
                else -> {
                    // The request runs in its own coroutine in the same scope, so the outer
                    // coroutine ends as soon as this one starts.
                    viewModelScope.launch {
                        // Loading is set before the request and cleared on both the Success and
                        // Error results.
                        mutableLoading.emit(true)
                        when (val result = giveawayUseCase(
                            GiveawayParams(
                                giveawayId,
                                conditions
                            )
                        )) {
                            is Result2.Success -> {
                                // joinedEvent is emitted before the success toast, so the screen
                                // can react to the join before the message appears.
                                mutableJoinedEvent.emit(Unit)
                                GlobalEvents.toasts.emit(context.getString(R.string.nft_giveaway_participation_join_success))
                            }
                            is Result2.Error -> {
                                GlobalEvents.errors.emit(result.exception)
                            }
                        }
                        mutableLoading.emit(false)
                    }
                }
            }
        }
    }

    fun onClickTerms() {
        viewModelScope.launch {
            mutableTermsEvent.emit(Unit)
        }
    }

    override fun onConditionTextChanged(item: NftGiveawayParticipateCondition, value: String) {
        // Conditions are matched by name, and an answer for an unknown name is ignored. The
        // matched entry is replaced with a copy holding the new value.
        val index = conditions.indexOfFirst { it.name == item.name }
        if (index != -1) {
            // The replacement copy is built from the fields of item rather than the stored entry,
            // with only the answer taken from value.
            conditions[index] =
                NftGiveawayParticipateCondition(item.ctaDisplay, item.name, item.url, item.type, value)
        }
    }

    /**
     * Tapping a link opens nothing here; the condition's url goes out on message for the screen to
     * handle.
     */
    override fun onConditionLinkClicked(condition: NftGiveawayParticipateCondition) {
        viewModelScope.launch {
            mutableMessage.emit(condition.url)
        }
    }
}
