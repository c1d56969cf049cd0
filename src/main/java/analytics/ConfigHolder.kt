package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics logger shared by the screens. While it is null, events are dropped and the
 * screens carry on.
 */
object ConfigHolder {
    @JvmField
    var config: FirebaseAnalytics? = null

    /** The same logger, under the name the NFT tab's page listener reads. */
    val analytics: FirebaseAnalytics?
        get() = config
}
