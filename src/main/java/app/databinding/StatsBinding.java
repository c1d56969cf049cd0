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
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PercentageChangeTextView percentageText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final PercentageChangeTextView changeText;

  @NonNull
  public final TextView volumeText;

  /**
   * Bindable, so setting it sends a property-change notification.
   */
  @Bindable
  public ListItem.SummaryItem item;

  /**
   * Only ten of the nineteen views are kept; the labels, the guideline, the ticker and the
   * subtitles are dropped. For example, priceTitle becomes valueText and changePercentage becomes
   * changeText.
   */
  public StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView highLabel, TextView title, Guideline middle, TextView openLabel, TextView subtitle,
      TextView priceSubtitle, PercentageChangeTextView percentageTv, TextView priceTitle,
      TextView ticker, TextView label, TextView volumeTitle, TextView high,
      TextView volumeSubtitle, TextView low, TextView lowLabel, TextView open,
      TextView changeLabel, PercentageChangeTextView changePercentage, TextView volumePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = title;
    this.subtitleText = subtitle;
    this.percentageText = percentageTv;
    this.valueText = priceTitle;
    this.labelText = label;
    this.highText = high;
    this.lowText = low;
    this.openText = open;
    this.changeText = changePercentage;
    this.volumeText = volumePrice;
  }

  public abstract void setItem(@Nullable ListItem.SummaryItem item);

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coin_statistics_summary_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StatsBinding bind(@NonNull View view) {
    return (StatsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_statistics_summary_item);
  }
}
