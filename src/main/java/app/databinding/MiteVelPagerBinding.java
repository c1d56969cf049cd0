/*
 * Ties the live_news_pager LinearLayout to its calendar, tab row, update button and ViewPager2 so
 * the screen reaches them as fields. The inflate overloads inflate the layout, attach it if asked,
 * and hand the root to bind. bind finds the four children by id in order and either builds the
 * binding or throws, naming the first missing id. The constructor is private, so inflate and bind
 * are the only ways to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.selrerio.android.widget.AliensTabLayout;
import com.selrerio.android.widget.NewUpdateButton;
import com.selrerio.android.widget.SmallCalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of live_news_pager.
 */
public final class MiteVelPagerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmallCalendarView smallCalendar;

  @NonNull
  public final AliensTabLayout tab;

  @NonNull
  public final NewUpdateButton updateButton;

  @NonNull
  public final ViewPager2 vPager;

  private MiteVelPagerBinding(@NonNull LinearLayout rootView, @NonNull SmallCalendarView smallCalendar, @NonNull AliensTabLayout tab, @NonNull NewUpdateButton updateButton, @NonNull ViewPager2 vPager) {
    this.rootView = rootView;
    this.smallCalendar = smallCalendar;
    this.tab = tab;
    this.updateButton = updateButton;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiteVelPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiteVelPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated LinearLayout itself is returned. addView then
    // attaches it when asked, and bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.live_news_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiteVelPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still naming the view that is missing, so one throw
    // covers all four.
    missingId: {
      id = R.id.smallCalendar;
      SmallCalendarView smallCalendar = ViewBindings.findChildViewById(rootView, id);
      if (smallCalendar == null) {
        break missingId;
      }

      id = R.id.tab;
      AliensTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.updateButton;
      NewUpdateButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager2 vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new MiteVelPagerBinding((LinearLayout) rootView, smallCalendar, tab, updateButton, vPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
