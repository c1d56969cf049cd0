/*
 * Declares the ten kept views of the coin_statistics_summary_item layout and a SummaryItem
 * variable, leaving setItem to a subclass. The static inflate and bind methods pass that layout id
 * and the default binding component to ViewDataBinding, which creates the concrete binding. No
 * view is looked up here; the constructor only stores the views passed to it, choosing them by
 * position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.widget.PercentageChangeTextView;

import app.ui.item.ListItem;

/**
 * Abstract base for the stats summary card, bound from an ListItem.SummaryItem.
 */
public abstract class StatsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView allTimeHighText;

  @NonNull
  public final TextView circulatingSupplyText;

  @NonNull
  public final PercentageChangeTextView marketCapChangeText;

  @NonNull
  public final TextView marketCapText;

  @NonNull
  public final TextView marketDominanceText;

  @NonNull
  public final TextView maxSupplyText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView totalSupplyText;

  @NonNull
  public final PercentageChangeTextView volumeChangeText;

  @NonNull
  public final TextView volumeText;

  /**
   * Protected, so outside this package and its subclasses it changes only through setItem; getItem
   * just returns the stored value.
   */
  @Bindable
  protected ListItem.SummaryItem item;

  /** Kotlin's `item = x` goes through setItem, which schedules the rebind. */
  public ListItem.SummaryItem getItem() {
    return item;
  }

  /**
   * Only ten of the nineteen views are kept; the labels, the guideline, the ticker and the
   * subtitles are dropped. For example, priceTitle becomes marketCapText and changePercentage becomes
   * volumeChangeText.
   */
  public StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView highLabel, TextView title, Guideline middle, TextView openLabel, TextView subtitle,
      TextView priceSubtitle, PercentageChangeTextView percentageTv, TextView priceTitle,
      TextView ticker, TextView label, TextView volumeTitle, TextView high,
      TextView volumeSubtitle, TextView low, TextView lowLabel, TextView open,
      TextView changeLabel, PercentageChangeTextView changePercentage, TextView volumePrice) {
    // Mapping is by position, not by name: title fills allTimeHighText, subtitle
    // circulatingSupplyText, percentageTv marketCapChangeText, label marketDominanceText, high
    // maxSupplyText, low rankText, open totalSupplyText and volumePrice volumeText.
    super(_bindingComponent, _root, _localFieldCount);
    this.allTimeHighText = title;
    this.circulatingSupplyText = subtitle;
    this.marketCapChangeText = percentageTv;
    this.marketCapText = priceTitle;
    this.marketDominanceText = label;
    this.maxSupplyText = high;
    this.rankText = low;
    this.totalSupplyText = open;
    this.volumeChangeText = changePercentage;
    this.volumeText = volumePrice;
  }

  public abstract void setItem(@Nullable ListItem.SummaryItem item);

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coin_statistics_summary_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static StatsBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from coin_statistics_summary_item.
    return (StatsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_statistics_summary_item);
  }
}
