/*
 * Runs field injection for a GiveawayDetailHiltActivity once its context becomes available, by
 * fetching the activity component and calling its injector.
 */
package app.giveaway.hilt;

import android.content.Context;

import com.selrerio.android.view.giveaway.detail.GiveawayDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class GiveawayDetailActivityContextListener implements OnContextAvailableListener {
  public final GiveawayDetailHiltActivity activity;

  public GiveawayDetailActivityContextListener(GiveawayDetailHiltActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
        GiveawayDetailHiltActivity activity = this.activity;
        // The injected flag makes later context callbacks skip injection, so fields are set only
        // once.
        if (!activity.injected) {
          activity.injected = true;
          ((GiveawayDetailActivityComponent)
              activity.generatedComponent()).injectActivity((GiveawayDetailActivity) activity);
        }
  }
};
