/*
 * Binds a summary item's preformatted statistics to the text views of a coin stats layout through
 * the data binding runtime. Construction maps the layout's views into a positional array, hands
 * them to the base class and schedules a full rebind. setItem or setVariable record a dirty bit
 * and request a rebind. executeBindings later snapshots and clears the bits under the lock and
 * copies each value from the item into its view. mDirtyFlags is shared between the setters and
 * executeBindings and is only touched inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.item.CoinItemUi;
import app.ui.item.ListItem;

import com.selrerio.android.R;
import com.selrerio.android.widget.PercentageChangeTextView;

public class CoinStatsBinding extends StatsBinding {
	/**
	 * No included sub-layouts, so null is passed to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids that carry no binding tag to their slot in the bindings array: slots 11 to 19,
	 * filled in the static block; slots 0 to 10 come from the layout's binding tags.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Bit 1 means the item changed, bit 2 means a full rebind was requested, and zero means
	 * nothing is pending.
	 */
	private long mDirtyFlags;

	public CoinStatsBinding(DataBindingComponent component, View root) {
		// 20 is the size of the bindings array, one slot per exposed view, indices 0 to 19.
		this(component, root, ViewDataBinding.mapBindings(component, root, 20, sIncludes, sViewsWithIds));
	}

	private CoinStatsBinding(DataBindingComponent component, View root, Object[] bindings) {
		// The arguments are positional casts into the base class constructor, so each index must
		// match the slot mapBindings gave that view; a wrong index yields the wrong view or a
		// ClassCastException.
		super(component, root, 0, (TextView)bindings[15], (TextView)bindings[5], (Guideline)bindings[11], (TextView)bindings[13], (TextView)bindings[3], (TextView)bindings[12], (PercentageChangeTextView)bindings[2], (TextView)bindings[1], (TextView)bindings[19], (TextView)bindings[10], (TextView)bindings[17], (TextView)bindings[8], (TextView)bindings[18], (TextView)bindings[9], (TextView)bindings[14], (TextView)bindings[4], (TextView)bindings[16], (PercentageChangeTextView)bindings[7], (TextView)bindings[6]);
		// Starts with every bit set; invalidateAll below then replaces this with exactly bit 2.
		this.mDirtyFlags = -1L;
		// Clears the layout's binding tags from the bound views once mapBindings has used them.
		this.allTimeHighText.setTag((Object)null);
		this.circulatingSupplyText.setTag((Object)null);
		this.marketCapChangeText.setTag((Object)null);
		this.marketCapText.setTag((Object)null);
		this.marketDominanceText.setTag((Object)null);
		this.maxSupplyText.setTag((Object)null);
		((ConstraintLayout)bindings[0]).setTag((Object)null);
		this.rankText.setTag((Object)null);
		this.totalSupplyText.setTag((Object)null);
		this.volumeChangeText.setTag((Object)null);
		this.volumeText.setTag((Object)null);
		// Tags the root with this binding under R.id.dataBinding, where the data binding runtime
		// looks up the existing binding for a view.
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}

			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Plain assignment, not OR: a pending item bit is absorbed, since bit 2 alone already
			// passes the mask 3 check in executeBindings.
			this.mDirtyFlags = 2L;
		}

		// Only schedules the work; the views change when executeBindings runs.
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are bound, so a field change never triggers a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Copying and resetting under the lock means a setter called during binding sets a
			// fresh bit and gets its own rebind instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// Read once into a local so the whole pass works from one item even if setItem runs
		// meanwhile.
		ListItem.SummaryItem item = this.item;
		CoinItemUi.PercentageChangeFormat summaryItemMarketCapChange = null;
		String summaryItemMarketDominanceText = null;
		String summaryItemRank = null;
		String summaryItemMarketCap = null;
		String summaryItemTotalSupply = null;
		String summaryItemCirculatingSupply = null;
		String summaryItemAllTimeHigh = null;
		String summaryItemMaxSupply = null;
		CoinItemUi.PercentageChangeFormat summaryItemMarketDominance = null;
		CoinItemUi.PercentageChangeFormat summaryItemVolumeChange = null;
		String summaryItemVolume24h = null;
		// Mask 3 covers both the item bit and the full-rebind bit: after setItem the flags are 1
		// and 1 & 3 = 1; after invalidateAll they are 2 and 2 & 3 = 2.
		if ((dirtyFlags & 3L) != 0L) {
			// With a null item every value stays null, so every view below is cleared.
			if (item != null) {
				summaryItemMarketCapChange = item.getMarketCapPercentFormat();
				summaryItemRank = item.getRank();
				summaryItemMarketCap = item.getMarketCapFormat();
				summaryItemTotalSupply = item.getTotalSupplyFormat();
				summaryItemCirculatingSupply = item.getCirculatingSupplyFormat();
				summaryItemAllTimeHigh = item.getAllTimeHighFormat();
				summaryItemMaxSupply = item.getMaxSupplyFormat();
				summaryItemMarketDominance = item.getMarketCapDominancePercentFormat();
				summaryItemVolume24h = item.getVolumn24hFormat();
				summaryItemVolumeChange = item.getVolumn24hPercentFormat();
			}

			// Market dominance is shown as plain text taken from its format object, unlike the two
			// change views, which take the format object itself.
			if (summaryItemMarketDominance != null) {
				summaryItemMarketDominanceText = summaryItemMarketDominance.getText();
			}
		}

		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.allTimeHighText, summaryItemAllTimeHigh);
			TextViewBindingAdapter.setText(this.circulatingSupplyText, summaryItemCirculatingSupply);
			// PercentageChangeTextView receives the whole format object rather than a string.
			this.marketCapChangeText.setText(summaryItemMarketCapChange);
			TextViewBindingAdapter.setText(this.marketCapText, summaryItemMarketCap);
			TextViewBindingAdapter.setText(this.marketDominanceText, summaryItemMarketDominanceText);
			TextViewBindingAdapter.setText(this.maxSupplyText, summaryItemMaxSupply);
			TextViewBindingAdapter.setText(this.rankText, summaryItemRank);
			TextViewBindingAdapter.setText(this.totalSupplyText, summaryItemTotalSupply);
			this.volumeChangeText.setText(summaryItemVolumeChange);
			TextViewBindingAdapter.setText(this.volumeText, summaryItemVolume24h);
		}

	}

	@Override
	public void setItem(ListItem.SummaryItem item) {
		this.item = item;
		synchronized(this) {
			// OR keeps any pending full-rebind bit.
			mDirtyFlags |= 1L;
		}

		// 10 is the generated id of the item variable, the same id setVariable matches.
		this.notifyPropertyChanged(10);
		this.requestRebind();
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.center_guideline, 11);
		sViewsWithIds.put(R.id.market_cap, 12);
		sViewsWithIds.put(R.id.circulating_supply, 13);
		sViewsWithIds.put(R.id.total_supply, 14);
		sViewsWithIds.put(R.id.all_time_high, 15);
		sViewsWithIds.put(R.id.volume_24h, 16);
		sViewsWithIds.put(R.id.max_supply, 17);
		sViewsWithIds.put(R.id.rank, 18);
		sViewsWithIds.put(R.id.market_dominance, 19);
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a non-null value of the wrong type throws ClassCastException
        // at the cast.
        if (10 == variableId) {
            setItem((ListItem.SummaryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
