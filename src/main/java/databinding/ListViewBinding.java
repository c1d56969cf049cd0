/*
 * A plain holder with no bind method. A caller builds it from views it has already found, and
 * getRoot returns the FrameLayout that was passed in.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.StateViewsBinding;

/**
 * View binding of list, inflated into a ListView: the empty-view stub, the loading states, the
 * list and its pull-to-refresh.
 */
public final class ListViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Because this is a ViewStub, the empty view exists only after a caller inflates the stub.
   */
  @NonNull
  public final ViewStub emptyStub;

  /**
   * The loading states come as a whole nested binding rather than as single views.
   */
  @NonNull
  public final StateViewsBinding loading;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The constructor only stores the references and does no lookups or null checks of its own.
   */
  public ListViewBinding(@NonNull FrameLayout rootView, @NonNull ViewStub emptyStub,
      @NonNull StateViewsBinding loading, @NonNull RecyclerView rcv,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.loading = loading;
    this.rcv = rcv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
