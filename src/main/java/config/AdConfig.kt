package config

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Every ad view loads with a plain request: no targeting or extras.
 */
object AdConfig {
    val adRequest: AdManagerAdRequest
        get() = AdManagerAdRequest.Builder().build()
}
