/*
 * Declares eight ad lifecycle callbacks as an Android binder interface; a failure carries an int
 * reason, a response a zzbcz.
 */
package ads2;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbcz;

/**
 * An interface for listening to ad events.
 */
public interface AdEventListener extends IInterface {

  void onAdFailedToLoad(int errorReason);

  void onAdResponse(zzbcz response);

  void onAdLoadedEvent();

  void onAdClicked();

  void onAdClosed();

  void onAdOpened();

  void onAdImpression();

  void onAdLeftApplication();

}
