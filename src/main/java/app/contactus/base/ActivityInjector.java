package app.contactus.base;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import com.selrerio.android.view.contactUs.IABActivity;

/**
 * The component from generatedComponent() is cast to this to inject an IABActivity.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityInjector {
  void injectActivity(IABActivity uncheckedActivity);
}
