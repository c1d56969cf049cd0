package app.contactus.base;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.contactUs.IABFragment;

/**
 * The component from generatedComponent() is cast to this to inject an IABFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
  void injectFragment(IABFragment uncheckedFragment);
}
