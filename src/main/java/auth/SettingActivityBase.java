package auth;

import androidx.lifecycle.ViewModelProvider;

import app.component.SingleFragmentActivity;
import components.ComponentHolder;
import viewmodels.ViewModelFactoryHelper;

/**
 * Hilt base for the settings activity; SettingActivityContextListener casts it to SettingActivity.
 */
public abstract class SettingActivityBase extends SingleFragmentActivity implements ComponentHolder {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SettingActivityBase() {
        // Registered in the constructor, so injection is hooked up before any context-available
        // callback can run.
        addOnContextAvailableListener(new SettingActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        // The outer check skips locking once the manager is set; volatile publishes the new
        // manager to other threads.
        return this.componentManager.c();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
