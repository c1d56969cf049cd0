/*
 * Base for the personalize fragment that connects it to Hilt. On attach, the host context is
 * wrapped once through FragmentComponentManager, and getContext then returns that wrapper.
 * inject() runs once, casting the lazily created fragment component to
 * PersonalizeFragmentInjector. The layout inflater is also built on a wrapped context, and the
 * ViewModel factory is delegated to Hilt.
 */
package app.category.ui;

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

import com.selrerio.android.view.personalize.PersonalizeFragment;



public abstract class PersonalizeFragmentBase extends Fragment implements
    GeneratedComponentManager<Object> {

  /**
   * Built from the host context by initContext and kept from then on; getContext returns it
   * instead of the plain context.
   */
  public ContextWrapper contextWrapper;

  /**
   * volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the first creation of componentManager.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Sets the standard layout resource ID for this fragment, as per
   * {@link Fragment#Fragment(int)}.
   *
   * @see Fragment#Fragment(int)
   */
  public PersonalizeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContext() {
    // Only the first call builds the wrapper; a later attach keeps the existing one.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, both values are null, so null is returned just as a plain Fragment
    // would.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext runs before inject, so getContext already returns the wrapper while injection
    // runs.
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity, or this throws.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater reach the fragment's component through their context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(local, this));
  }

  /**
   * Fragment's onAttach(Context) can also call onAttach(Activity), so this may run twice; setting
   * the flag first makes the second call do nothing. The instance must be a PersonalizeFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PersonalizeFragmentInjector) generatedComponent()).injectFragment((PersonalizeFragment) this);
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(PersonalizeFragmentBase.this, super.getDefaultViewModelProviderFactory());
  }

}
