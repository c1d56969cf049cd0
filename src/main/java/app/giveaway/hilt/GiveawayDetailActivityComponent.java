/*
 * Declares the entry point through which the activity component injects fields into a
 * GiveawayDetailActivity instance.
 */
package app.giveaway.hilt;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface GiveawayDetailActivityComponent {
  void injectActivity(
      com.selrerio.android.view.giveaway.detail.GiveawayDetailActivity
          giveawayDetailActivity);
}
