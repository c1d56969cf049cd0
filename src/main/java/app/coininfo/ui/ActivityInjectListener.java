/*
 * Injects a CoinInfoLinkActivityBase once its context is available, by casting its generated
 * component to CoinInfoLinkActivityInjector.
 */
package app.coininfo.ui;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.selrerio.android.view.coinDetail.info.link.CoinInfoLinkActivity;

public class ActivityInjectListener implements OnContextAvailableListener {
  public final CoinInfoLinkActivityBase activity;

  public ActivityInjectListener(CoinInfoLinkActivityBase activity) {
      this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context){
    CoinInfoLinkActivityBase activity = this.activity;
    // The flag is set before injecting, so a repeated callback skips the work. The activity must
    // be a CoinInfoLinkActivity, or the cast throws.
    if (!activity.injected) {
      activity.injected = true;
      ((CoinInfoLinkActivityInjector) activity.generatedComponent()).injectActivity((CoinInfoLinkActivity) activity);
    }
  }
}
