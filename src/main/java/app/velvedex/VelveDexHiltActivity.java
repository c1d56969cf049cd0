/*
 * Base activity that registers a context listener in its constructor, so that injection runs once
 * the context exists. It lazily creates a single Hilt activity component manager and sends
 * view-model creation through Hilt's activity factory. The listener reaches the component through
 * generatedComponent, and so does componentManager; generatedComponent builds the manager under a
 * lock.
 */
package app.velvedex;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.lifecycle.ViewModelProvider;

import app.component.SingleFragmentActivity;


import dagger.hilt.android.internal.managers.ActivityComponentManager;


public abstract class VelveDexHiltActivity extends SingleFragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager created under the lock is visible to the first, unlocked null check
   * in generatedComponent.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by VelveDexActivityContextListener and prevents a second injection.
   */
  public boolean injected;

  public VelveDexHiltActivity() {
    injected = false;
    addOnContextAvailableListener(new VelveDexActivityContextListener(this));
  }

  /** Hilt's fragments look their host's component manager up through this (GeneratedComponentManagerHolder). */
  @Override
  public final ActivityComponentManager componentManager() {
    // Called only so the manager exists before the field is returned; its return value is ignored.
    generatedComponent();
    return componentManager;
  }

  @Override()
  public final java.lang.Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override()
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
