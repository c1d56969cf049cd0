/*
 * Base for a plain fragment, built with a content layout, whose fields Hilt injects when it
 * attaches. The first attach wraps the host context for this fragment and injects the instance,
 * cast to LoginBSWithFirebaseFragment, through a component manager created on first use.
 * Afterwards getContext and the layout inflater return fragment-bound wrappers.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selrerio.android.view.login.LoginBSWithFirebaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;




public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created once under componentLock; volatile so a reader outside the lock sees the fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before inject, so repeated attaches inject only once.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;

    /**
     * Passes the layout id to Fragment, which inflates it as the default view.
     */
    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Only a LoginBSWithFirebaseFragment passes the cast, and the component must implement the
     * injector entry point.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((LoginBSWithFirebaseFragmentInjector) this
                    .generatedComponent()).inject((LoginBSWithFirebaseFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second null check, inside the lock, keeps two racing threads from creating two
                // managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host context or an earlier wrapper there is nothing to wrap, so null is
        // returned.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment-bound context rather than the bare
        // host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must point at this same activity; otherwise
        // IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        this.initializeComponentContext();
        this.injectIfNeeded();
    }


}
