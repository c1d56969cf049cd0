/*
 * A Hilt view model drives a giveaway detail screen. It takes the giveaway from navigation
 * argument 0 and exposes its status, formatted dates, description, join button state and label as
 * flows. It also emits join, notification and login requests. Status starts from the argument. For
 * a giveaway that has not started, a CountDownTimer rewrites countDownText every second and
 * switches status to Live when it finishes. Each non-null token from tokenFlow triggers a re-fetch
 * that replaces the giveaway and its status. The fetchData override re-fetches, fills the
 * description and marks the screen loaded.
 */
package com.selrerio.android.view.giveaway.detail

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selrerio.android.R
import com.selrerio.android.extension.stateIn
import com.selrerio.android.view.delegate.LoadStateVM
import com.selrerio.model.NftGiveaway
import com.selrerio.model.NftProjectStatus
import app.common.DateFormatter
import app.common.LoadState
import app.common.SupportChecker
import app.dates.distanceFrom
import app.component.GlobalEvents
import result.map
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogHelper
import navigation.navArgs
import app.usecases.CoinIdParams
import result.Result2
import domain.TokenDelegate
import usecase.GetGiveawayDetailUseCase
import viewdelegate.HtmlVMDelegate
import delegate.UserVMDelegate
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * UserVMDelegate, HtmlVMDelegate and TokenDelegate are implemented by forwarding to the injected
 * instances of the same types.
 */
@HiltViewModel
class GiveawayDetailViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    private val userVMDelegate: UserVMDelegate,
    private val notificationManager: SupportChecker,
    private val dateUtil: DateFormatter,
    private val htmlDelegate: HtmlVMDelegate,
    private val useCase: GetGiveawayDetailUseCase,
    private val tokenDelegate: TokenDelegate
) : LoadStateVM(), UserVMDelegate by userVMDelegate, HtmlVMDelegate by htmlDelegate,
    TokenDelegate by tokenDelegate {

    /**
     * The cast throws ClassCastException if argument 0 is not an NftGiveaway. Both refresh paths
     * reassign this var. Flows that read giveaway.isParticipated only see a new value when status
     * or state next emits.
     */
    @JvmField
    var giveaway = navArgs<Any>(0, savedStateHandle) as NftGiveaway
    val countDownText = MutableStateFlow<String>("")
    val status = MutableStateFlow<NftProjectStatus>(giveaway.status)
    @JvmField
    val statusFlow = status.asStateFlow()

    /**
     * The button is enabled only after loading completes. Live also requires not yet participated,
     * New is always true and Ended is always false. For example, Live with isParticipated true
     * gives false.
     */
    val isBtnEnabled =
        combine(status, state) { status, loadState ->
            loadState is LoadState.Finished.Complete && when (status) {
                is NftProjectStatus.Live -> !giveaway.isParticipated
                is NftProjectStatus.New -> true
                NftProjectStatus.Ended -> false
            }
        }.stateIn(viewModelScope, false)

    /**
     * Live shows participated or participate, New shows the live countdown text, and Ended shows
     * the ended string.
     */
    val joinText =
        status.combine(countDownText) { status2, countDownText2 ->
            when (status2) {
                is NftProjectStatus.Live ->
                    if (giveaway.isParticipated) context.getString(R.string.participated) else context.getString(
                        R.string.participate
                    )
                is NftProjectStatus.New -> countDownText2
                NftProjectStatus.Ended ->
                    context.getString(R.string.nft_ended)
            }
        }.stateIn(viewModelScope, "")

    /**
     * With the default MutableSharedFlow settings, a join request emitted while nothing collects
     * is dropped.
     */
    val joinRequests = MutableSharedFlow<NftGiveaway>()
    val joinRequestsFlow = joinRequests.asSharedFlow()

    /**
     * Both date texts are formatted once from the navigation argument and are not updated when the
     * giveaway is re-fetched.
     */
    val startDateText = MutableStateFlow(dateUtil.formatDate(giveaway.startDate))
    @JvmField
    val startDateTextFlow = startDateText.asStateFlow()

    val endDateText = MutableStateFlow(dateUtil.formatDate(giveaway.endDate))
    @JvmField
    val endDateTextFlow = endDateText.asStateFlow()

    val notificationRequests = MutableSharedFlow<Unit>()
    val notificationRequestsFlow = notificationRequests.asSharedFlow()

    // Set once a fetch has loaded the giveaway; until then the state views treat the screen as empty.
    private var loaded = false

    val description = MutableStateFlow<CharSequence>("")
    @JvmField
    val descriptionFlow = description.asStateFlow()

    init {
        // Only the initial status is checked here, so a refresh that later reports New does not
        // start a countdown.
        if (giveaway.status is NftProjectStatus.New) {

            val today = dateUtil.now()
            // The countdown duration is the time left until the start date. For example, a start
            // two days away gives 172,800,000 ms.
            val durationMillis = giveaway.startDate.time - today.time
            LogHelper.d("start count down start date=${giveaway.startDate} today=$today")
            viewModelScope.launch {
                countDown(durationMillis)
            }
        }

        viewModelScope.launch {
            // collectLatest cancels an in-flight fetch when a newer token arrives. A null token
            // skips fetching, and errors are ignored.
            tokenFlow().collectLatest { token ->
                LogHelper.i("Auto refresh when token changed - logged in")
                token?.let {
                    val result = useCase(CoinIdParams(giveaway.id))
                    when (result) {
                        is Result2.Success -> {
                            giveaway = result.data
                            // Only the status is refreshed here. The description is set in
                            // fetchData.
                            status.value = result.data.status
                        }
                        is Result2.Error -> {}
                    }
                }
            }
        }
    }

    // Ticks every second until the giveaway starts, then switches the status to live.
    private suspend fun countDown(durationMillis: Long) =
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            val evaluationPeriodInMillis = TimeUnit.SECONDS.toMillis(1)
            // The continuation is never resumed, so countDown stays suspended until viewModelScope
            // is cancelled, and that cancellation stops the timer.
            val timer = object : CountDownTimer(durationMillis, evaluationPeriodInMillis) {
                override fun onTick(millisUntilFinished: Long) {
                    LogHelper.d("on tick $millisUntilFinished")
                    // toDays truncates. For example, 25 h (90,000,000 ms) gives days=1, and 23 h gives 0.
                    val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished).toInt()
                    // Below one whole day, the fixed starting-soon string replaces the clock.
                    if (days < 1) {
                        countDownText.value = context.resources.getString(R.string.starting_soon)
                    } else {
                        // For example, 90,061,000 ms gives days 1, hours 25 % 24 = 1, minutes 1501
                        // % 60 = 1 and seconds 90061 % 60 = 1, so the time reads 01:01:01.
                        val hour =
                            TimeUnit.HOURS.convert(
                                millisUntilFinished,
                                TimeUnit.MILLISECONDS
                            ) % 24
                        val min =
                            TimeUnit.MINUTES.convert(
                                millisUntilFinished,
                                TimeUnit.MILLISECONDS
                            ) % 60
                        val sec =
                            TimeUnit.SECONDS.convert(
                                millisUntilFinished,
                                TimeUnit.MILLISECONDS
                            ) % 60
                        println("hour=$hour")
                        val time = String.format(Locale.US, "%02d:%02d:%02d", hour, min, sec)
                        val resources = context.resources
                        // days selects the plural form and is also the first format argument, with
                        // the clock string as the second.
                        val text =
                            resources.getQuantityString(
                                R.plurals.nft_giveaway_start_days,
                                days,
                                days,
                                time
                            )
                        countDownText.value = text
                    }
                }

                override fun onFinish() {
                    // The range is coerced to at least 1, so a zero or negative distance becomes
                    // 1.
                    val range = giveaway.endDate.distanceFrom(giveaway.startDate).coerceAtLeast(1L)
                    status.value = NftProjectStatus.Live(range)
                }
            }
            // Cancelling the timer here stops ticks from writing to countDownText after the scope
            // is cleared.
            cancellableContinuation.invokeOnCancellation {
                timer.cancel()
            }
            timer.start()
        }

    fun onClickJoin() {
        viewModelScope.launch {
            // Clicks do nothing unless the status is Live and the user has not participated. This
            // holds even though isBtnEnabled is true for New.
            if (status.value is NftProjectStatus.Live && !giveaway.isParticipated) {
                if (isLoggedIn()) {
                    // A logged-in user gets a join request only when notificationManager reports
                    // support. Otherwise a notification request goes out.
                    if (notificationManager.isSupported()) {
                        joinRequests.emit(giveaway)
                    } else {
                        notificationRequests.emit(Unit)
                    }
                } else {
                    // Signed-out users trigger a global login request tagged with this screen's
                    // key.
                    GlobalEvents.loginRequests.emit("giveaway_detail")
                }
            }
        }
    }

    /**
     * On success the giveaway is replaced, the screen is marked loaded and the description is
     * parsed from HTML, falling back to empty. Status is not updated on this path. Both branches
     * map the result to Unit, so an error passes through unchanged.
     */
    override suspend fun fetchData(): Result2<Unit> {
        val result = useCase(CoinIdParams(giveaway.id))
        return when (result) {
            is Result2.Success -> {
                giveaway = result.data
                loaded = true
                description.value = parseHtml(giveaway.description) ?: ""
                result.map { }
            }
            is Result2.Error ->
                result.map { }
        }
    }

    /**
     * The screen counts as empty until the first successful fetchData.
     */
    override fun isEmpty(): Boolean = !loaded

    fun loadOnStart(): Boolean = true
}
