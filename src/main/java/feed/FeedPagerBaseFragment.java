/*
 * Gives the feed pager fragment Hilt injection and a Hilt-aware context. Attaching wraps the host
 * context through FragmentComponentManager, then injects once through the FeedPagerInjector entry
 * point. That entry point comes from a component manager built lazily under a lock. getContext and
 * onGetLayoutInflater hand out wrapped contexts so that inflated views can reach fragment
 * bindings. View models are created by Hilt's factory.
 */
package feed;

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

import com.selrerio.android.view.feed.FeedPagerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class FeedPagerBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set once from the host context and returned by getContext in place of the plain context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so that the two onAttach overloads together inject only once.
     */
    public boolean injected = false;

    /**
     * The int is passed to Fragment as the content layout resource id.
     */
    public FeedPagerBaseFragment(int i) {
        super(i);
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FeedPagerInjector) generatedComponent()).injectFeedPager((FeedPagerFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before any host context has existed; after that the wrapper is
        // returned, even once the fragment is detached.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapped for this fragment, so they can reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach has no wrapper and passes the check; any later attach must come from
        // the activity the wrapper already belongs to.
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment would be re-attached to a different activity
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
