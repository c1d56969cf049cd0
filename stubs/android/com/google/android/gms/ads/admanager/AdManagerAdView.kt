// Stand-in for the Google Mobile Ads ad view (see ../MobileAds.kt): a text placeholder of the ad's
// size, loaded at once unless it has no unit id.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class AdManagerAdView(context: Context) : TextView(context) {
    private var adSize: AdSize? = null
    private var adUnitId = ""
    private var adListener: AdListener? = null
    // The SDK answers on the main thread whether or not the view is attached yet (View.post waits for attachment).
    private val main = Handler(Looper.getMainLooper())

    fun setAdSize(size: AdSize) { adSize = size }
    fun setAdUnitId(id: String) { adUnitId = id }
    fun setAdListener(listener: AdListener) { adListener = listener }

    fun loadAd(request: AdManagerAdRequest) {
        if (adUnitId.isEmpty()) {
            main.post { adListener?.onAdFailedToLoad(LoadAdError(1, "Missing ad unit id")) }
            return
        }
        text = "Ad"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        setTextColor(Color.DKGRAY)
        val density = resources.displayMetrics.density
        adSize?.let { minimumWidth = (it.width * density).toInt(); minimumHeight = (it.height * density).toInt() }
        main.post { adListener?.onAdLoaded() }
    }

    fun resume() {}
    fun pause() {}
    fun destroy() { adListener = null }
}

class AdManagerAdRequest private constructor() {
    class Builder {
        fun build() = AdManagerAdRequest()
    }
}
