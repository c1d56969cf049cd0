/*
 * Declares the entry point through which the fragment component injects fields into a
 * GiveawayDetailFragment instance.
 */
package app.giveaway.hilt;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GiveawayDetailFragmentComponent {
  void injectFragment(
      com.selrerio.android.view.giveaway.detail.GiveawayDetailFragment giveawayDetailFragment);
}
