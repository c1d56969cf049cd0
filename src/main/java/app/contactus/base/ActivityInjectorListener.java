/*
 * Injects an InjectableActivity through Hilt when its context becomes available. It flips the
 * activity's injected flag first, so later callbacks skip it. The activity must also be an
 * IABActivity, or the cast throws ClassCastException.
 */
package app.contactus.base;

import android.content.Context;

import com.selrerio.android.view.contactUs.IABActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectorListener implements OnContextAvailableListener {
  public final InjectableActivity activity;

  public ActivityInjectorListener(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if(!activity.injected) {
      activity.injected = true;
      ((ActivityInjector)activity.generatedComponent()).injectActivity((IABActivity)activity);
    }
  }
}
