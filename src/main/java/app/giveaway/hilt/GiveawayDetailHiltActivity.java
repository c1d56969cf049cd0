/*
 * Base activity that builds its dependency component lazily and injects itself as soon as a
 * context exists. The constructor registers a listener; when the context becomes available, the
 * listener calls generatedComponent, which creates the ActivityComponentManager once using
 * double-checked locking on componentLock and the volatile field, and then performs the injection.
 * ViewModels are created through a factory that wraps the default one.
 */
package app.giveaway.hilt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.lifecycle.ViewModelProvider;

import app.component.SingleFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


public abstract  class GiveawayDetailHiltActivity extends SingleFragmentActivity implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public GiveawayDetailHiltActivity() {
      addOnContextAvailableListener(new GiveawayDetailActivityContextListener(this));
  }

  /** Hilt's fragments look their host's component manager up through this (GeneratedComponentManagerHolder). */
  @Override
  public final ActivityComponentManager componentManager() {
    // Calling generatedComponent first ensures the manager exists before it is returned.
    generatedComponent();
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
