/*
 * Applies Hilt injection to a DismissibleBottomSheet. Attach wraps the host context with
 * FragmentComponentManager, then injects the sheet once as a RarityFilterBSFragment through the
 * RarityFilterInjector entry point. That entry point sits on a fragment component created lazily
 * under componentLock. getContext and onGetLayoutInflater return Hilt-wrapped contexts, and view
 * models get Hilt's default factory. contextWrapper and injected survive a detach, so reattaching
 * neither rewraps nor re-injects.
 */
package app.rarityfilter.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selrerio.android.view.rarityFilter.RarityFilterBSFragment;


import app.sheet.DismissibleBottomSheet;




public abstract class InjectableBottomSheetFragment
    extends DismissibleBottomSheet implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  /**
   * Set by inject just before the injection call; it never goes back to false.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  public void inject() {
    if (!injected) {
      // Marking first means a nested call returns at once and a failing injection is not tried
      // again; a subclass other than RarityFilterBSFragment throws ClassCastException on the cast.
      injected = true;
      ((RarityFilterInjector) generatedComponent()).injectFragment((RarityFilterBSFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must give this same activity through findActivity, or checkState
    // fails.
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should"
            + " not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null only when neither a base context nor a wrapper exists; a wrapper made earlier
    // is still returned after detach.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Volatile so the unlocked read in generatedComponent sees a fully constructed manager; creation
   * happens under componentLock, at most once.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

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
}
