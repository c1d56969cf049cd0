package app.coininfo.ui;

import com.selrerio.android.view.coinDetail.info.link.CoinInfoLinkFragment;

/**
 * The object from c() is cast to this in CoinInfoLinkFragmentBase.inject.
 */
public interface CoinInfoLinkFragmentInjector {
  void injectFragment(CoinInfoLinkFragment fragment);
}
