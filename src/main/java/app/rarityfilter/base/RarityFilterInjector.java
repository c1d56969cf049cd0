package app.rarityfilter.base;

import com.selrerio.android.view.rarityFilter.RarityFilterBSFragment;

/**
 * The component is cast to this to inject a RarityFilterBSFragment.
 */
public interface RarityFilterInjector {
  void injectFragment(RarityFilterBSFragment uncheckedFragment);
}
