/*
 * Pairs a container with its scrollable content for view binding, in one of two shapes: a
 * LinearLayout with a TimeSelector, or a NestedScrollableHost with a RecyclerView. The container
 * is also the root. Both fields are typed Object, so callers cast them according to the shape.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.widget.NestedScrollableHost;
import com.selrerio.android.widget.TimeSelector;

public final class ScrollableListBinding implements ViewBinding {

  private final View rootView;
  public final Object container;

  public final Object content;

  public ScrollableListBinding(LinearLayout container, TimeSelector content) {
    this.rootView = container;
    this.container = container;
    this.content = content;
  }

  public ScrollableListBinding(NestedScrollableHost container, RecyclerView content) {
    this.rootView = container;
    this.container = container;
    this.content = content;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
