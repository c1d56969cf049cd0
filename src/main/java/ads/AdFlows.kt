package ads

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.selrerio.android.ad.AdUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.callbackFlow

object AdFlows {
    val adLoader = AdManagerAdRequest.Builder().build()
    /**
     * Emits the loaded ad view (null when it fails to load) and stays open until the collector cancels.
     */
    fun getAd(fragments: Fragment, networkId: String): kotlinx.coroutines.flow.Flow<AdManagerAdView?> = callbackFlow {
        with(AdUtil) { getAd(fragments, networkId) }.consumeEach { send(it) }
        awaitClose()
    }
}
