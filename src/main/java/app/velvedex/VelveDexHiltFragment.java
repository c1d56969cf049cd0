/*
 * Base fragment that wraps its host context in a Hilt context wrapper and injects itself once, on
 * attach, through the fragment entry point. Callers of getContext get that wrapper, and the layout
 * inflater is built over a wrapped context. Both onAttach overloads wrap first and then inject,
 * and the Activity overload also rejects reattachment to a different activity. The component
 * manager is created lazily under a lock, and view models come from Hilt's fragment factory.
 */
package app.velvedex;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.ContextWrapper;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selrerio.android.view.velveDex.VelveDexFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class VelveDexHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected;

  public VelveDexHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  public final void attachContextWrapper() {
    if (contextWrapper == null) {
      // Reads the framework context through super, because this class's own getContext returns the
      // wrapper.
      android.content.Context context =super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  public void inject() {
    // AndroidX calls onAttach(Activity) from inside onAttach(Context), so without this flag a
    // single attach would inject twice.
    if (!injected) {
      injected = true;
      ((VelveDexFragmentInjector) (generatedComponent())).inject(((VelveDexFragment) (this)));
    }
  }

  @Override()
  public final java.lang.Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override()
  public android.content.Context getContext() {
    // Before attach there is neither a host context nor a wrapper, so null is returned as the
    // framework would; once a wrapper exists, it is returned even after detach.
    if ((super.getContext() == null) && (contextWrapper == null)) {
      return null;
    }
    attachContextWrapper();
    return contextWrapper;
  }

  @Override()
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override()
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    attachContextWrapper();
    inject();
  }

  @Override()
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a Hilt wrapper around the inflater's context as their
    // context.
    return android.view.LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override()
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity)), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    inject();
  }
}
