package ads

import androidx.fragment.app.Fragment

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

object AdFlows {
    val adLoader = o9.a_2(o9.a_2.a_3())
    /**
     * Emits nothing and stays open until the collector cancels.
     */
    fun getAd(fragments: Fragment, networkId: String): kotlinx.coroutines.flow.Flow<Any> = callbackFlow {
        awaitClose()
    }
}
