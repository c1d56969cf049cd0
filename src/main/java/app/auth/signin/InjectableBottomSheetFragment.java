/*
 * Base for a dismissible bottom sheet whose fields Hilt injects when it attaches. The first attach
 * wraps the host context for this fragment, then injects the instance, cast to LoginBSFragment,
 * through a lazily built component manager. Afterwards getContext and the layout inflater hand out
 * fragment-bound wrappers.
 */
package app.auth.signin;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selrerio.android.view.login.LoginBSFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;



import app.sheet.DismissibleBottomSheet;


public abstract class InjectableBottomSheetFragment extends DismissibleBottomSheet implements GeneratedComponentManager<Object> {

    /**
     * Built lazily; volatile so the unlocked null check sees a manager that another thread
     * published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Set before inject runs, so later attach calls skip injection.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Reads super.getContext, since the overridden getContext calls back into this method.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Any subclass that is not a LoginBSFragment fails the cast below with ClassCastException.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((LoginBSFragmentInjector) this.
                    generatedComponent()).inject((LoginBSFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null only while unattached and before any wrapper exists; after that the wrapper is
        // returned, even after detach.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void
    onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection; both calls do nothing if the other onAttach
        // overload already ran them.
        this.initializeComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.injectIfNeeded();
    }
}
