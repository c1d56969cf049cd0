/*
 * Adds Hilt injection to a settings activity built on SingleFragmentActivity. The constructor
 * registers a listener that injects the activity once a context is available. That listener,
 * componentManager() and generatedComponent all go through one lazily built
 * ActivityComponentManager. The default view-model factory is wrapped so Hilt view models can be
 * resolved.
 */
package auth;

import androidx.lifecycle.ViewModelProvider;

import app.component.SingleFragmentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SettingActivityBase extends SingleFragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager assigned under the lock is visible to threads that read it before
     * taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by SettingActivityContextListener so that injection happens at most once.
     */
    public boolean injected = false;

    public SettingActivityBase() {
        addOnContextAvailableListener(new SettingActivityContextListener(this));
    }

    /** Hilt's fragments look their host's component manager up through this (GeneratedComponentManagerHolder). */
    @Override
    public final ActivityComponentManager componentManager() {
        // Called only to create the manager; without this call the field could still be null when
        // it is returned.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
