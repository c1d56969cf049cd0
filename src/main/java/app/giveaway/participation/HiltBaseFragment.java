/*
 * Connects a layout-based fragment to Hilt: on attach it builds a context wrapper around the host
 * context, then injects the fragment once through the GiveawayFragmentInjector entry point. The
 * component manager is created on the first generatedComponent call and backs that injection.
 * getContext and the layout inflater hand out contexts wrapped for this fragment, and the default
 * view-model factory is replaced with Hilt's.
 */
package app.giveaway.participation;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selrerio.android.view.giveaway.participation.GiveawayParticipationFragment;





public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper baseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Create a fragment from a layout.
     *
     * @param contentLayoutId the resource id of the layout.
     */
    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (baseContext == null) {
            // This calls super.getContext() because the overridden getContext would call straight
            // back into this method.
            Context injectContext = super.getContext();
            baseContext = FragmentComponentManager.createContextWrapper(injectContext, this);
        }
    }

    public void inject() {
        if (!injected) {
            // Both onAttach overloads call this, and the flag is set before injecting, so members
            // are injected at most once per instance.
            injected = true;
            ((GiveawayFragmentInjector) generatedComponent()).inject((GiveawayParticipationFragment)this);
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public Context getContext() {
        // Before attach, with no wrapper built, this returns null like a plain fragment; once the
        // wrapper exists, it is returned even if the host context is gone.
        if (super.getContext() == null && baseContext == null) {
            return null;
        }
        initContextWrapper();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Provides Hilt additional support for Fragment.
     *
     * @param context the fragment's parent context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped on every call, so views inflated for this fragment
        // resolve through the fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }

    /**
     * Provides Hilt additional support for Fragment.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here, because baseContext was built around the
        // first host and is never rebuilt.
        Preconditions.checkState(
                baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

}
