/*
 * Base class for the article web fragment that gives it a Hilt component. On attach, it wraps the
 * host context in a Hilt context wrapper and then injects the fragment once through
 * ArticleDetailWebInjector. getContext and the layout inflater both hand out wrapped contexts.
 * Both onAttach overloads follow the same wrap-then-inject order, and the Activity overload
 * refuses to reattach to another activity. The component manager is built lazily under a lock, and
 * Hilt's fragment factory supplies view models.
 */
package app.webview;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class ArticleDetailWebHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected;

  public ArticleDetailWebHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  public final void attachContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext because this class's getContext would return the wrapper itself, not
      // the host context.
      android.content.Context context =super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  public void inject() {
    // Needed because AndroidX's onAttach(Context) calls onAttach(Activity), and both overloads
    // call inject during the same attach.
    if (!injected) {
      injected = true;
      ((ArticleDetailWebInjector) (generatedComponent())).inject(((ArticleDetailWebFragment) (this)));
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
    // Returns null only while there is no host context and no wrapper has been made; after that,
    // the cached wrapper is returned even if the fragment has detached.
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
    // Wrapping the inflater's context means views inflated for this fragment receive the Hilt
    // wrapper as their context.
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
