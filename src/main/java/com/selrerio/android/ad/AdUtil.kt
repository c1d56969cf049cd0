/*
 * Loads a medium-rectangle Ad Manager banner for a fragment and hands it back through a channel.
 * The ad listener sends the view when it loads or null when it fails. A lifecycle observer pauses
 * and resumes the ad with the fragment's view. When the channel is closed or the scope is
 * cancelled, the observer is removed and the view destroyed.
 */
package com.selrerio.android.ad

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import logging.LogHelper

object AdUtil {
    /**
     * Loads an ad for [adUnitId] and sends the view once loaded, or null on failure.
     * The view follows the fragment's view lifecycle and is destroyed when the channel closes.
     */
    fun CoroutineScope.getAd(fragment: Fragment, adUnitId: String): ReceiveChannel<AdManagerAdView?> {
        // produce keeps the coroutine alive until awaitClose returns, so the ad and observer live
        // as long as the consumer holds the channel.
        return produce {
            // requireContext throws if the fragment is not attached, so call this only while it
            // is.
            val adView = AdManagerAdView(fragment.requireContext())

            with(adView) {
                setAdSize(AdSize.MEDIUM_RECTANGLE)
                setAdUnitId(adUnitId)
                setAdListener(object : AdListener() {

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        LogHelper.info("ADX ad failed to load error=${p0}")
                        // trySend is used because the listener callbacks are not suspending; after
                        // a failure the channel stays open until it is closed.
                        trySend(null)
                    }

                    override fun onAdLoaded() {
                        LogHelper.debug("ADX ad load successfully")
                        trySend(adView)
                    }
                })

                loadAd(AdConfig.adRequest)
            }

            // Uses the view lifecycle, not the fragment's own, and viewLifecycleOwner throws if
            // the fragment has no view yet.
            val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
            val observer = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    LogHelper.debug("resume ad")
                    adView.resume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    LogHelper.debug("pause ad")
                    adView.pause()
                }
            }
            viewLifecycle.addObserver(observer)

            // Suspends until the consumer cancels or closes the channel; only then is the ad
            // destroyed.
            awaitClose {
                LogHelper.debug("onDestroy")
                viewLifecycle.removeObserver(observer)
                adView.destroy()
            }
        }
    }

}
