package app.coininfo.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.coinDetail.info.link.CoinInfoLinkFragment;

/**
 * The object from generatedComponent() is cast to this in CoinInfoLinkFragmentBase.inject.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CoinInfoLinkFragmentInjector {
  void injectFragment(CoinInfoLinkFragment fragment);
}
