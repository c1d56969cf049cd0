/*
 * Base activity that injects itself through Hilt once. The constructor registers an
 * ActivityInjectorListener, which, on the first available context, casts the generated component
 * to ActivityInjector and injects this activity. The ActivityComponentManager is created lazily,
 * at most once, under componentLock.
 */
package app.contactus.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.lifecycle.ViewModelProvider;

import app.component.SingleFragmentActivity;



public abstract class InjectableActivity extends SingleFragmentActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  /**
   * Set only by ActivityInjectorListener, just before it injects.
   */
  public boolean injected = false;

  public InjectableActivity() {
    // Injects once a context is available.
    addOnContextAvailableListener(new ActivityInjectorListener(this));
  }

  /** Hilt's fragments look their host's component manager up through this (GeneratedComponentManagerHolder). */
  @Override
  public final ActivityComponentManager componentManager() {
    // Called for its side effect of creating the manager, which could otherwise still be null
    // here.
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
