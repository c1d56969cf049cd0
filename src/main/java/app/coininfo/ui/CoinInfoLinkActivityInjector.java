package app.coininfo.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import com.selrerio.android.view.coinDetail.info.link.CoinInfoLinkActivity;

/**
 * The object from generatedComponent() is cast to this in ActivityInjectListener.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CoinInfoLinkActivityInjector {
  void injectActivity(CoinInfoLinkActivity activity);
}
