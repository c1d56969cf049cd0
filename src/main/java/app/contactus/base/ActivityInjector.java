package app.contactus.base;

import com.selrerio.android.view.contactUs.IABActivity;

/**
 * The component from getComponent is cast to this to inject an IABActivity.
 */
public interface ActivityInjector {
  void injectActivity(IABActivity uncheckedActivity);
}
