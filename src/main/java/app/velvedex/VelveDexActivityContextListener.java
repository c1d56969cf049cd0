/*
 * Injects the activity once, when its context becomes available: the activity's generated
 * component is cast to the injector entry point, and the activity is passed in.
 */
package app.velvedex;

import android.content.Context;

import com.selrerio.android.view.velveDex.VelveDexActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class VelveDexActivityContextListener implements OnContextAvailableListener {
  public final VelveDexHiltActivity activity;

  public VelveDexActivityContextListener(VelveDexHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(android.content.Context context) {
    VelveDexHiltActivity activity = this.activity;
    // The flag is set before injecting, so any later callback returns without injecting again.
    if (!activity.injected) {
      activity.injected = true;
      ((VelveDexActivityInjector) activity.generatedComponent()).inject((VelveDexActivity) activity);
    }
  }
}
