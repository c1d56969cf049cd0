// Stand-in for the Google Mobile Ads public API (play-services-ads-api is not served): an ad
// network is not rebuilt here. Initialization completes at once; an ad view shows a plain
// placeholder for its unit and reports it loaded.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(InitializationStatus(emptyMap())) }
    }
}

class AdSize(val width: Int, val height: Int) {
    /** A fluid ad takes the container's width and its content's height. */
    val isFluid: Boolean
        get() = width == -3 && height == -4

    companion object {
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)

        @JvmField
        val FLUID = AdSize(-3, -4)
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message)"
}
