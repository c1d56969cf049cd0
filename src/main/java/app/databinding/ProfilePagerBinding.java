/*
 * Binds the profile pager screen: an app bar with a collapsing toolbar, tabs, a ViewPager2 and an
 * included header whose views are looked up by ID. The public constructor maps the root into 8
 * slots, and the private one hands the typed views to MainTabsBinding. It builds the header
 * binding through bindTabHeader, which fetches each required child and throws NullPointerException
 * naming the first missing ID. The constructor then clears the tags of the bound views, stores
 * itself on the root and calls invalidateAll. The only dynamic update is the toolbar state,
 * applied when executeBindings finds the 0x2 bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;
import com.selrerio.android.widget.CopyableTextView;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.android.widget.ReadMoreTextView;
import com.selrerio.android.widget.SocialButtonHorizontalStack;

public class ProfilePagerBinding extends MainTabsBinding {
  /**
   * Slots for views found by ID; slot 3, the included header, is turned into a TabHeaderBinding
   * instead of being passed as a view.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_content, 3);
    sViewsWithIds.put(R.id.appBar, 4);
    sViewsWithIds.put(com.selrerio.android.R.id.title, 5);
    sViewsWithIds.put(R.id.tab, 6);
    sViewsWithIds.put(R.id.vPager, 7);
  }

  /**
   * invalidateAll replaces the initial -1 with 0x2 during construction.
   */
  public long mDirtyFlags = -1L;

  public ProfilePagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots, indices 0 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ProfilePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields. Slots 0 to 2 (coordinator root, collapsing toolbar, toolbar) are the
    // tagged views whose tags are cleared next.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (com.selrerio.android.widget.AliensCollapsingToolbarLayout) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , bindTabHeader((View) bindings[3])
        , (com.selrerio.android.widget.AliensTabLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
    this.collapsingToolbar.setTag(null);
    this.coordinator.setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // Binds the included header layout; it is optional, so a missing root yields null.
  private static TabHeaderBinding bindTabHeader(View root) {
    if (root == null) {
      return null;
    }

    // Every header view is resolved before any binding object is built, so a missing view throws
    // before a partial TabHeaderBinding exists.
    final CopyableTextView address;
    final PlaceholderImageView avatarImgv;
    final ReadMoreTextView descriptionTv;
    final TextView nameTv;
    final SocialButtonHorizontalStack socialStack;
    // Kept as a plain View until the ConstraintLayout cast when the stats binding is built.
    final View stats;
    final TextView stats_asset_title;
    final TextView stats_assets;
    final TextView stats_floor_price;
    final TextView stats_floor_price_title;
    final TextView stats_owners;
    final TextView stats_owners_title;
    final TextView stats_seven_day_volume;
    final TextView stats_seven_day_volume_percentage;
    final TextView stats_seven_day_volume_percentage_title;
    final TextView stats_seven_day_volume_title;
    final TextView stats_total_volume;
    final TextView stats_total_volume_title;
    // findChildViewById searches inside root; a null result means the layout lacks the view, and
    // the message names it through getResourceName.
    address = ViewBindings.findChildViewById(root, R.id.address);
    if (address == null) {
      // The StringBuilder capacity is only a sizing hint. The prefix is 31 characters, so 64
      // leaves room for a 33-character name, and a longer name just grows the buffer.
      throw new NullPointerException(new StringBuilder(64).append("Missing required view with ID: ").append(root.getResources().getResourceName(R.id.address)).toString());
    }
    // The same check-and-throw pattern repeats for every required view, each with its own capacity
    // hint.
    avatarImgv = ViewBindings.findChildViewById(root, R.id.avatarImgv);
    if (avatarImgv == null) {
      throw new NullPointerException(new StringBuilder(68).append("Missing required view with ID: ").append(root.getResources().getResourceName(R.id.avatarImgv)).toString());
    }
    descriptionTv = ViewBindings.findChildViewById(root, R.id.descriptionTv);
    if (descriptionTv == null) {
      throw new NullPointerException(new StringBuilder(72).append("Missing required view with ID: ").append(root.getResources().getResourceName(R.id.descriptionTv)).toString());
    }
    nameTv = ViewBindings.findChildViewById(root, R.id.nameTv);
    if (nameTv == null) {
      throw new NullPointerException(new StringBuilder(64).append("Missing required view with ID: ").append(root.getResources().getResourceName(R.id.nameTv)).toString());
    }
    // The stats grid is the view with ID overview; the twelve lookups that follow search inside
    // it, not inside root.
    stats = ViewBindings.findChildViewById(root, R.id.overview);
    if (stats == null) {
      throw new NullPointerException(new StringBuilder(66).append("Missing required view with ID: ").append(root.getResources().getResourceName(R.id.overview)).toString());
    }
    // Error messages for grid children resolve names through stats.getResources().
    stats_asset_title = ViewBindings.findChildViewById(stats, R.id.asset_title);
    if (stats_asset_title == null) {
      throw new NullPointerException(new StringBuilder(72).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.asset_title)).toString());
    }
    stats_assets = ViewBindings.findChildViewById(stats, R.id.assets);
    if (stats_assets == null) {
      throw new NullPointerException(new StringBuilder(64).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.assets)).toString());
    }
    stats_floor_price = ViewBindings.findChildViewById(stats, R.id.floor_price);
    if (stats_floor_price == null) {
      throw new NullPointerException(new StringBuilder(70).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.floor_price)).toString());
    }
    stats_floor_price_title = ViewBindings.findChildViewById(stats, R.id.floor_price_title);
    if (stats_floor_price_title == null) {
      throw new NullPointerException(new StringBuilder(76).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.floor_price_title)).toString());
    }
    stats_owners = ViewBindings.findChildViewById(stats, R.id.owners);
    if (stats_owners == null) {
      throw new NullPointerException(new StringBuilder(62).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.owners)).toString());
    }
    stats_owners_title = ViewBindings.findChildViewById(stats, R.id.owners_title);
    if (stats_owners_title == null) {
      throw new NullPointerException(new StringBuilder(68).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.owners_title)).toString());
    }
    stats_seven_day_volume = ViewBindings.findChildViewById(stats, R.id.seven_day_volume);
    if (stats_seven_day_volume == null) {
      throw new NullPointerException(new StringBuilder(75).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.seven_day_volume)).toString());
    }
    stats_seven_day_volume_percentage = ViewBindings.findChildViewById(stats, R.id.seven_day_volume_percentage);
    if (stats_seven_day_volume_percentage == null) {
      throw new NullPointerException(new StringBuilder(87).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.seven_day_volume_percentage)).toString());
    }
    stats_seven_day_volume_percentage_title = ViewBindings.findChildViewById(stats, R.id.seven_day_volume_percentage_title);
    if (stats_seven_day_volume_percentage_title == null) {
      throw new NullPointerException(new StringBuilder(93).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.seven_day_volume_percentage_title)).toString());
    }
    stats_seven_day_volume_title = ViewBindings.findChildViewById(stats, R.id.seven_day_volume_title);
    if (stats_seven_day_volume_title == null) {
      throw new NullPointerException(new StringBuilder(81).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.seven_day_volume_title)).toString());
    }
    stats_total_volume = ViewBindings.findChildViewById(stats, R.id.total_volume);
    if (stats_total_volume == null) {
      throw new NullPointerException(new StringBuilder(72).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.total_volume)).toString());
    }
    stats_total_volume_title = ViewBindings.findChildViewById(stats, R.id.total_volume_title);
    if (stats_total_volume_title == null) {
      throw new NullPointerException(new StringBuilder(78).append("Missing required view with ID: ").append(stats.getResources().getResourceName(R.id.total_volume_title)).toString());
    }
    // Requires the overview view to be a ConstraintLayout, or the cast throws ClassCastException.
    StatsGridBinding stats_binding = new StatsGridBinding((androidx.constraintlayout.widget.ConstraintLayout) stats
        , stats_asset_title
        , stats_assets
        , stats_floor_price
        , stats_floor_price_title
        , stats_owners
        , stats_owners_title
        , stats_seven_day_volume
        , stats_seven_day_volume_percentage
        , stats_seven_day_volume_percentage_title
        , stats_seven_day_volume_title
        , stats_total_volume
        , stats_total_volume_title
        );
    // Searched in root rather than in the stats grid, and still checked before TabHeaderBinding is
    // built.
    socialStack = ViewBindings.findChildViewById(root, R.id.social_stack);
    if (socialStack == null) {
      throw new NullPointerException(new StringBuilder(73).append("Missing required view with ID: ").append(root.getResources().getResourceName(R.id.social_stack)).toString());
    }
    // The header root itself must be a ConstraintLayout for this cast.
    TabHeaderBinding binding = new TabHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) root
        , address
        , avatarImgv
        , descriptionTv
        , nameTv
        , stats_binding
        , socialStack
        );
    return binding;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3 includes 0x1, which nothing in this class sets, so the toolbar adapter runs after
    // invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {
      app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, null, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero bit means a pass is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so no change is ever handled here.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
