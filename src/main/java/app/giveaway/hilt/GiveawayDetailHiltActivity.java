package app.giveaway.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.component.SingleFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factory.ViewModelFactories;
import injection.ComponentHolder;

public abstract  class GiveawayDetailHiltActivity extends SingleFragmentActivity implements ComponentHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public GiveawayDetailHiltActivity() {
      // Registering here makes injection run as soon as a context is available, before subclass
      // code uses injected fields.
      addOnContextAvailableListener(new GiveawayDetailActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking; volatile makes the fully built manager visible to other threads.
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
    // Wraps the default factory so view models can receive injected dependencies.
    return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
