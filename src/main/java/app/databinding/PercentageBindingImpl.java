/*
 * Implements the price item binding: setItem stores the item, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings copies and clears the bits, reads title, percent
 * change, price, tag and date from the item, and writes them to the views. The title, percent
 * change, price and tag views each get a visibility flag that is true only when the value is
 * non-null; the footer date is set with no visibility call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.R;
import com.selrerio.android.widget.PercentageChangeTextView;
import com.selrerio.android.widget.TimeTagView;

import app.core.CommonHelpers;
import app.ui.item.CoinItemUi;
import app.ui.item.ListItem;

public class PercentageBindingImpl extends PercentageBinding {

  public long dirtyFlags = -1L;

  @NonNull
  public final FrameLayout mboundView0;

  public PercentageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id map is passed, so all seven slots are found through binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private PercentageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (PercentageChangeTextView) bindings[5]
            , (TextView) bindings[4]
            , (TimeTagView) bindings[2]
            , (TextView) bindings[1]
            );
    this.titleText.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 6 is an included layout, bound only when present; the resulting binding is not kept.
    if (bindings[6] != null) {
      ViewRootBinding.bind((View) bindings[6]);
    }
    this.percentageText.setTag(null);
    this.valueText.setTag(null);
    this.timeTag.setTag(null);
    this.footerText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ListItem.PriceItem item = this.item;
    String itemTitle = null;
    CoinItemUi.PercentageChangeFormat itemPercentChange = null;
    String itemDate = null;
    String itemTag = null;
    String itemPrice = null;
    boolean itemTitleNonNull = false;
    boolean itemPercentChangeNonNull = false;
    boolean itemTagNonNull = false;
    boolean itemPriceNonNull = false;

    // With a null item, every value stays null and every flag false, so setVisible receives false
    // for all four toggled views.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.percentChange
          itemPercentChange = item.getPercentChange();
          // read item.date
          itemDate = item.getDate();
          // read item.tag
          itemTag = item.getTag();
          // read item.price
          itemPrice = item.getPrice();
        }

        // read item.title != null
        itemTitleNonNull = (itemTitle) != (null);
        // read item.percentChange != null
        itemPercentChangeNonNull = (itemPercentChange) != (null);
        // read item.tag != null
        itemTagNonNull = (itemTag) != (null);
        // read item.price != null
        itemPriceNonNull = (itemPrice) != (null);
    }
    // For example, an item with price 1.2 and a null tag puts the price in valueText with flag
    // true and passes false for timeTag. The footer still gets the date, null or not.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        CommonHelpers.setVisible(this.titleText, itemTitleNonNull);
        CommonHelpers.setVisible(this.percentageText, itemPercentChangeNonNull);
        // percentageText takes the format object itself rather than a string, through the widget's
        // own setText overload.
        this.percentageText.setText(itemPercentChange);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemPrice);
        CommonHelpers.setVisible(this.valueText, itemPriceNonNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTag, itemTag);
        CommonHelpers.setVisible(this.timeTag, itemTagNonNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemDate);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x2, which lies in the 0x3 mask, so the next pass rebinds all
        // views.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setItem(@Nullable ListItem.PriceItem Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 5 is the id that setVariable routes to setItem.
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int LocalFieldId, Object object, int fieldId) {
    // The item is not observed, so changes inside it show only after another setItem or
    // invalidateAll.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // A value that is not a PriceItem throws ClassCastException; other ids return false.
            setItem((ListItem.PriceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
