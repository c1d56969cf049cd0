package app.coininfo.ui;

import com.selrerio.android.view.coinDetail.info.link.CoinInfoLinkActivity;

/**
 * The object from c() is cast to this in ActivityInjectListener.
 */
public interface CoinInfoLinkActivityInjector {
  void injectActivity(CoinInfoLinkActivity activity);
}
