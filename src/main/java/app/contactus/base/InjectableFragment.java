/*
 * Gives a fragment Hilt injection: each attach wraps the host context through
 * FragmentComponentManager and then injects the fragment once, as an IABFragment, through the
 * FragmentInjector entry point on a lazily created fragment component. getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, and the default view model factory is routed
 * through DefaultViewModelFactories. The injected flag and contextWrapper outlive a detach, so a
 * later attach neither injects again nor rewraps.
 */
package app.contactus.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selrerio.android.view.contactUs.IABFragment;





public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Made once from the base Fragment context on first need and kept from then on.
   */
  public ContextWrapper contextWrapper;
  public boolean injected = false;

  public InjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  /**
   * The flag is set before the injection call, so a nested call returns at once and a failed
   * injection is not retried; a subclass that is not an IABFragment fails the cast.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((IABFragment)this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // When a wrapper already exists from an earlier attach, checkState fails unless findActivity on it
    // yields this same activity.
    Preconditions.checkState(
            wrapper == null
                    || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                    + " not be retained.");
    // On the first attach the wrapper is null, so the check passes and the wrapper is built here.
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Null only before any context exists; once a wrapper is built it is returned even after the
    // fragment detaches.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater afresh rather than reusing contextWrapper.
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Same double-checked locking as InjectableActivity.generatedComponent: volatile read first, create
    // under the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
