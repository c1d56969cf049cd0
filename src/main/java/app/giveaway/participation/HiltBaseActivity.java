package app.giveaway.participation;

import androidx.lifecycle.ViewModelProvider;

import ag.b_2;

import yf.a_2;

public abstract class HiltBaseActivity extends app.component.SingleFragmentActivity implements b_2 {
    /**
     * Volatile so the unlocked null check in c() sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so the listener exists before the first context-available
        // dispatch during onCreate.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override // ag.b_2
    public final Object c() {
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
        return a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
