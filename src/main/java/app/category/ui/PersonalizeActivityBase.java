/*
 * Base for the personalize activity that connects it to Hilt. The constructor registers a
 * PersonalizeActivityInjectListener, which injects the activity once its context is available by
 * reading generatedComponent(). That method builds one ActivityComponentManager per activity on
 * first use, with double-checked locking, and asks it for the component. componentManager() calls
 * generatedComponent() first, so whichever of the two runs first creates the manager.
 */
package app.category.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.lifecycle.ViewModelProvider;

import app.component.SingleFragmentActivity;

public abstract class PersonalizeActivityBase extends SingleFragmentActivity
    implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards only the first creation of componentManager; once the field is set, readers skip the
     * lock.
     */
    public final Object componentLock = new Object();

    /**
     * The inject listener sets this to true just before injecting, so injection runs at most once
     * per instance.
     */
    public boolean injected = false;

    public PersonalizeActivityBase() {
        // Registering in the constructor means injection happens as soon as the activity's context
        // becomes available.
        addOnContextAvailableListener(new PersonalizeActivityInjectListener((PersonalizeActivityBase) this));
    }

    /** Hilt's fragments look their host's component manager up through this (GeneratedComponentManagerHolder). */
    @Override
    public final ActivityComponentManager componentManager() {
        generatedComponent();
        return componentManager;
    }

    /**
     * This provides the component managed by the managers.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((PersonalizeActivityBase) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates annotated view models, and the superclass factory handles the
        // rest.
        return DefaultViewModelFactories.getActivityFactory(PersonalizeActivityBase.this, super.getDefaultViewModelProviderFactory());
    }

}
