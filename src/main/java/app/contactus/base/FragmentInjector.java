package app.contactus.base;

import com.selrerio.android.view.contactUs.IABFragment;

/**
 * The component from getComponent is cast to this to inject an IABFragment.
 */
public interface FragmentInjector {
  void injectFragment(IABFragment uncheckedFragment);
}
