/*
 * Hilt entry point on the fragment component; InjectableBottomSheetFragment casts its generated
 * component to it to inject a RarityFilterBSFragment.
 */
package app.rarityfilter.base;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.rarityFilter.RarityFilterBSFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface RarityFilterInjector {
  void injectFragment(RarityFilterBSFragment uncheckedFragment);
}
