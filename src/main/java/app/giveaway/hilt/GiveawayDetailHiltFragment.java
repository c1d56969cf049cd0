/*
 * Base fragment that injects itself when attached and hands out a context and an inflater wrapped
 * by the fragment component manager. Both onAttach overloads build the wrapped context from the
 * host context and then inject, with the injected flag limiting injection to once;
 * generatedComponent lazily creates the FragmentComponentManager under componentLock. getContext
 * returns the wrapper, and returns null only while the fragment has neither a host context nor a
 * wrapper.
 */
package app.giveaway.hilt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selrerio.android.view.giveaway.detail.GiveawayDetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract  class GiveawayDetailHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean injected = false;

  public GiveawayDetailHiltFragment(@LayoutRes int layout) {
    super(layout);
  }

  public final void createComponentContext() {

              // The wrapper is built once from the host context, and later calls return the same
              // wrapper.
              if (componentContext == null) {
                Context parentContext = super.getContext();
                componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
              }
          }

  public void inject() {
                  if (!injected) {
                    injected = true;
                    ((GiveawayDetailFragmentComponent)
                        this.generatedComponent()).injectFragment((GiveawayDetailFragment) this);
                  }
                }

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
    // Returns null before attach; otherwise it makes sure the wrapper exists, so callers get the
    // wrapped context rather than the raw host context.
    if (super.getContext() == null && componentContext == null) {
      return null;
    } else {
      createComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    createComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so that views inflated by this fragment see the component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloned, this));
  }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a second attach to a different activity, because the stored wrapper still points
        // at the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        createComponentContext();
        inject();
    }
}
