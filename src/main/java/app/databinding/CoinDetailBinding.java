/*
 * Abstract data-binding base for the coin_detail layout. It keeps typed references to the header,
 * price, chart, tab and pager views, and its static inflate and bind methods delegate to
 * ViewDataBinding with R.layout.coin_detail and the default binding component. A concrete subclass
 * finds the views and passes them to the constructor. The app bar, collapsing toolbar and tv24h
 * views arrive as arguments but are not kept in any field of this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrerio.android.widget.AliensCollapsingToolbarLayout;
import com.selrerio.android.widget.AliensSegmentationControl;
import com.selrerio.android.widget.AliensTabLayout;
import com.selrerio.android.widget.PercentageChangeWithBackgroundTextView;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.android.widget.TimeTagView;
import com.google.android.material.appbar.AppBarLayout;
import com.tradingview.lightweightcharts.view.ChartsView;

public abstract class CoinDetailBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below; nothing in this class reads it.
   */
  public static final int DEFAULT_INDEX;

  @NonNull
  public final ChartsView chartView;

  @NonNull
  public final TextView coinCode;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final PlaceholderImageView coinThumb;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final ConstraintLayout headerContent;

  @NonNull
  public final PercentageChangeWithBackgroundTextView percentageChange;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AliensTabLayout tabLayout;

  @NonNull
  public final AliensSegmentationControl timelineSegmentControl;

  @NonNull
  public final Toolbar toolbar;

  /** The toolbar under the name the screen reads it by. */
  public Toolbar getToolBar() { return toolbar; }

  @NonNull
  public final ViewPager2 viewPager;

  static {
    DEFAULT_INDEX = 0;
  }

  /**
   * _localFieldCount goes straight to ViewDataBinding unchanged; the view arguments must come in
   * the order the subclass casts them from its bindings array.
   */
  public CoinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ChartsView chartView, TextView coinCode, TextView coinName,
      PlaceholderImageView coinThumb, AliensCollapsingToolbarLayout collapsingToolbar,
      TextView currentPrice, ConstraintLayout headerContent,
      PercentageChangeWithBackgroundTextView percentageChange, View statusBar,
      AliensTabLayout tabLayout, AliensSegmentationControl timelineSegmentControl,
      Toolbar toolbar, TimeTagView tv24h, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.coinCode = coinCode;
    this.coinName = coinName;
    this.coinThumb = coinThumb;
    this.currentPrice = currentPrice;
    this.headerContent = headerContent;
    this.percentageChange = percentageChange;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.timelineSegmentControl = timelineSegmentControl;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CoinDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates coin_detail through the data-binding machinery. attachToRoot decides whether the
    // new view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coin_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static CoinDetailBinding bind(@NonNull View view) {
    // The result is cast to CoinDetailBinding, so the view must come from R.layout.coin_detail.
    return (CoinDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_detail);
  }
}
