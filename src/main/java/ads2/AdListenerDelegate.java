/*
 * Thread-safe fan-out point that forwards ad, app-event, reward and video callbacks to whichever
 * listener of the matching type is currently assigned. Each callback is synchronized on this
 * object and is a no-op while its target field is null. Callers wire it up by setting the public
 * fields directly. One delegate can therefore be passed into every listener slot of a web view
 * client.
 */
package ads2;

import android.os.Bundle;

import adevents.AdEventListener;
import adevents.RewardListener;

public final class AdListenerDelegate
        implements OnAdLoadedListener, OnAppEventListener, AdEventListener, AppEventListener, RewardListener, VideoListener {
    /**
     * Public and mutable with no setter. Assigning a field changes where later events go, and
     * leaving it null drops those events silently.
     */
    public AppEventListener appEventListener;
    public AdEventListener adEventListener;
    public OnAdLoadedListener onAdLoadedListener;
    public RewardListener rewardListener;
    public OnAppEventListener onAppEventListener;
    public VideoListener videoListener;

    /**
     * Synchronization makes each null check and forward one step, so a field that is cleared on
     * another thread cannot be nulled between the check and the call.
     */
    @Override
    public final synchronized void onAppEvent(String name, String data) {
        if (this.appEventListener != null) {
            this.appEventListener.onAppEvent(name, data);
        }
    }

    @Override
    public final synchronized void onVideoPlay() {
        if (this.videoListener != null) {
            this.videoListener.onVideoPlay();
        }
    }

    @Override
    public final synchronized void onAdFailedToLoad(int errorCode) {
        if (this.adEventListener != null) {
            this.adEventListener.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public final synchronized void onAdOpened() {
        if (this.adEventListener != null) {
            this.adEventListener.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        if (this.adEventListener != null) {
            this.adEventListener.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        if (this.adEventListener != null) {
            this.adEventListener.onAdImpression();
        }
    }

    @Override
    public final synchronized void onUserEarnedReward() {
        if (this.rewardListener != null) {
            this.rewardListener.onUserEarnedReward();
        }
    }

    /**
     * Routes to onAppEventListener, not appEventListener, even though both handle named events;
     * the two fields serve different interfaces.
     */
    @Override
    public final synchronized void onEvent(String name, Bundle bundle) {
        if (this.onAppEventListener != null) {
            this.onAppEventListener.onEvent(name, bundle);
        }
    }

    /**
     * Load success goes to adEventListener, while onAdDisplayed below goes to onAdLoadedListener,
     * so the two are not interchangeable.
     */
    @Override
    public final synchronized void onAdLoaded() {
        if (this.adEventListener != null) {
            this.adEventListener.onAdLoaded();
        }
    }

    @Override
    public final synchronized void onAdDisplayed() {
        if (this.onAdLoadedListener != null) {
            this.onAdLoadedListener.onAdDisplayed();
        }
    }

    @Override
    public final synchronized void onAdAvailable() {
        if (this.adEventListener != null) {
            this.adEventListener.onAdAvailable();
        }
    }
}
