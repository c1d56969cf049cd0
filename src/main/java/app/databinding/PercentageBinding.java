/*
 * Declares the five views of the coin_statistics_item layout and its PriceItem variable, leaving
 * setItem to a subclass. The static inflate and bind methods pass the layout id and the default
 * binding component to ViewDataBinding, which creates the concrete binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.widget.PercentageChangeTextView;
import com.selrerio.android.widget.TimeTagView;

import app.ui.item.ListItem;

public abstract class PercentageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PercentageChangeTextView percentageText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TimeTagView timeTag;

  @NonNull
  public final TextView footerText;

  /**
   * Protected, so outside this package and its subclasses it changes only through setItem, which
   * in PercentageBindingImpl sets a dirty bit and requests a rebind.
   */
  @Bindable
  protected ListItem.PriceItem item;

  /** Kotlin's `item = x` goes through setItem, which schedules the rebind. */
  public ListItem.PriceItem getItem() {
    return item;
  }

  /**
   * valueText keeps the priceTitle view and timeTag keeps priceTv, a TimeTagView, so the field
   * names differ from the parameter names.
   */
  public PercentageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, PercentageChangeTextView percentageTv,
      TextView priceTitle, TimeTagView priceTv, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.percentageText = percentageTv;
    this.valueText = priceTitle;
    this.timeTag = priceTv;
    this.footerText = footerText;
  }

  public abstract void setItem(@Nullable ListItem.PriceItem item);

  @NonNull
  public static PercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coin_statistics_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PercentageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static PercentageBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from coin_statistics_item.
    return (PercentageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_statistics_item);
  }
}
