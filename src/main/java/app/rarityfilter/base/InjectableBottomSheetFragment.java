package app.rarityfilter.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selrerio.android.view.rarityFilter.RarityFilterBSFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import app.sheet.DismissibleBottomSheet;

import checks.Preconditions;

import injection.ComponentHolder;

import viewmodel.ViewModelFactories;

/**
 * Bottom-sheet form of InjectableFragment: wraps its context and injects itself as a
 * RarityFilterBSFragment once, on first attach.
 */
public abstract class InjectableBottomSheetFragment
    extends DismissibleBottomSheet implements ComponentHolder {
  public ContextWrapper contextWrapper;
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
    }
  }

  public void inject() {
    // Flag set before injecting so repeat attaches skip it; the cast holds only for
    // RarityFilterBSFragment subclasses, others throw ClassCastException.
    if (!injected) {
      injected = true;
      ((RarityFilterInjector) getComponent()).injectFragment((RarityFilterBSFragment) this);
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
    // A wrapper from an earlier attach must give this same activity through f_2.b, or checkState
    // fails.
    Preconditions.checkState(
        wrapper == null
            || f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should"
            + " not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Null only before any wrapper exists; after that the wrapper is returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around this fragment.
    return LayoutInflater.from(
        new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
  }

  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
  public final Object componentLock = new Object();

  @Override
  public final Object getComponent() {
    // Double-checked locking: volatile read without the lock, creation only under it.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.c();
  }
}
