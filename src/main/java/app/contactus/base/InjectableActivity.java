package app.contactus.base;

import androidx.lifecycle.ViewModelProvider;

import app.component.SingleFragmentActivity;

import injection.ComponentHolder;

import viewmodel.ViewModelFactories;

/**
 * Activity base that builds its component lazily and injects itself through an
 * ActivityInjectorListener added at construction.
 */
public abstract class InjectableActivity extends SingleFragmentActivity implements ComponentHolder {

  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public InjectableActivity() {
    // Injects once a context is available.
    addOnContextAvailableListener(new ActivityInjectorListener(this));
  }

  @Override
  public final Object getComponent() {
    // Double-checked locking: the volatile field makes the unlocked read see a fully built
    // manager, and the lock ensures only one is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }
}
