/*
 * Provides a process-wide event bus: any code can emit into these flows, and whichever components
 * are collecting react, such as the activity below handling login, share, rating, purchase and
 * upgrade requests. All members but one are shared flows with default settings, so they keep no
 * replay, and a value emitted while nobody collects never reaches later collectors.
 */
package app.component

import com.selrerio.android.util.IABNav
import com.selrerio.android.util.ShareNav
import com.selrerio.model.CoinDetail
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object GlobalEvents {
    val errors = MutableSharedFlow<Throwable>()
    val toasts = MutableSharedFlow<String>()
    val loginRequests = MutableSharedFlow<String>()
    val shareRequests = MutableSharedFlow<ShareNav>()
    val refreshRequests = MutableSharedFlow<Unit>()
    val logoutRequests = MutableSharedFlow<Unit>()
    val newTokens = MutableSharedFlow<String>()
    val iabRequests = MutableSharedFlow<IABNav>()
    val restartRequests = MutableSharedFlow<Unit>()
    val signInRequests = MutableSharedFlow<Unit>()
    val signOutRequests = MutableSharedFlow<Unit>()
    val closeRequests = MutableSharedFlow<Unit>()
    /**
     * Unlike the others, this keeps its latest value and hands it to each new collector.
     */
    val currentPageTitle = MutableStateFlow("")
    val coinDetails = MutableSharedFlow<CoinDetail>()
    val backRequests = MutableSharedFlow<Unit>()
    val reviewRequests = MutableSharedFlow<Unit>()
    val rateAppRequests = MutableSharedFlow<Unit>()
    val elapsedMillis = MutableSharedFlow<Long>()
    val durationMillis = MutableSharedFlow<Long>()
    val dismissRequests = MutableSharedFlow<Unit>()
    val upgradeRequests = MutableSharedFlow<Unit>()
    val backPressEvents = MutableSharedFlow<Unit>()
}
