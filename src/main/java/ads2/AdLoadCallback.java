/*
 * Reports an interstitial load result through the InterstitialLoadHandler held as adapterListener.
 * On success, it stores the ad in the adapter's mInterstitialAd, attaches an
 * InterstitialContentCallback, then signals onAdLoaded. On an error response, it converts the
 * zzbcz with e0 and signals onAdFailedToLoad. Both paths hand the result to the handler's
 * mediation listener, cast to ResponseHandler.
 */
package ads2;

import adapter.InterstitialContentCallback;
import adapter.InterstitialLoadHandler;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.zzbcz;
import errors.AdLoadFailure;
import interstitial.InterstitialLoadListener;
import interstitial.LoadedInterstitial;
import mediation.MediationInterstitialEvents;

/**
 * Passes the result of an interstitial ad load on to the mediation adapter's listener.
 *
 * @param <T> the type of the loaded ad
 */
public final class AdLoadCallback<T> extends AdLoadCallbackStub {
  public final InterstitialLoadListener adapterListener;
  public final T ad;

  public AdLoadCallback(InterstitialLoadListener adapterListener, T ad) {
    this.adapterListener = adapterListener;
    this.ad = ad;
  }

  @Override
  public void onAdLoaded() {
    // If either is null, nothing is reported and the listener never hears of this load.
    if (adapterListener == null || ad == null) {
      return;
    }

    // The casts expect an InterstitialLoadHandler and a LoadedInterstitial; any other runtime
    // types throw ClassCastException.
    InterstitialLoadHandler handler = (InterstitialLoadHandler) this.adapterListener;

    LoadedInterstitial interstitial = (LoadedInterstitial) this.ad;

    AbstractAdViewAdapter abstractAdViewAdapter = handler.adapter;
    // The ad is stored before the loaded signal, so the adapter already holds it when the
    // mediation listener is told.
    abstractAdViewAdapter.mInterstitialAd = interstitial;

    interstitial.setContentCallback(
            new InterstitialContentCallback(abstractAdViewAdapter, handler.mediationListener));

    MediationInterstitialEvents mediationListener = handler.mediationListener;

    AbstractAdViewAdapter abstractAdViewAdapter2 = handler.adapter;

    ((ResponseHandler) mediationListener).onAdLoaded(abstractAdViewAdapter2);
  }

  @Override
  public void onAdResponseReceived(zzbcz adError) {
    if (adapterListener != null) {
      AdLoadFailure failure = adError.e0();
      InterstitialLoadHandler handler = (InterstitialLoadHandler) adapterListener;
      MediationInterstitialEvents mediationListener = handler.mediationListener;

      AbstractAdViewAdapter abstractAdViewAdapter = handler.adapter;

      ((ResponseHandler) mediationListener).onAdFailedToLoad(abstractAdViewAdapter, failure);
    }
  }
}
