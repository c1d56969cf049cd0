package app.coininfo.ui;

import android.content.Context;

import com.selrerio.android.view.coinDetail.info.link.CoinInfoLinkActivity;

/**
 * Registered in the activity constructor; runs once a context is available.
 */
public class ActivityInjectListener implements b.b_2 {
  public final CoinInfoLinkActivityBase activity;

  public ActivityInjectListener(CoinInfoLinkActivityBase activity) {
      this.activity = activity;
  }

  @Override
  public void a(Context context){
    CoinInfoLinkActivityBase activity = this.activity;
    // The flag keeps injection to one call even if this listener fires again.
    if (!activity.injected) {
      activity.injected = true;
      ((CoinInfoLinkActivityInjector) activity.c()).injectActivity((CoinInfoLinkActivity) activity);
    }
  }
}
