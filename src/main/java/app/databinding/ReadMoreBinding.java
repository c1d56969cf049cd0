/*
 * Binds a DetailItem.SummaryItem to two text views inside a ConstraintLayout, using the data
 * binding dirty-flag cycle. Setting the item, or invalidating, raises a flag and requests a
 * rebind. executeBindings later takes a snapshot of the flags, clears them and copies the item's
 * content and title into the views. No observable fields are watched, so changes inside the item
 * appear only after the item is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.item.DetailItem;

import com.selrerio.android.R;

public class ReadMoreBinding extends ShareBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 3 in the bindings array is the readMore view, which mapBindings finds by its id
        // rather than by a binding tag.
        sViewsWithIds.put(R.id.readMore, 3);
    }

    public ReadMoreBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: index 0 is the root ConstraintLayout and indexes 1
        // to 3 are the text views. They are passed to the superclass in the order its constructor
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ReadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.cancelText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shareText.setTag(null);
        // Stores the binding on the root view, so a later lookup on that view finds this instance
        // instead of building a new one.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. executeBindings tests 0x3, so this alone makes
                // both text views refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setArticlePublisher(DetailItem.SummaryItem ArticlePublisher) {
        this.articlePublisher = ArticlePublisher;
        synchronized(this) {
            // 0x1 marks the item as changed. It is ORed in so that a pending full invalidation is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articlePublisherTitle = null;
        DetailItem.SummaryItem articlePublisher = this.articlePublisher;
        java.lang.CharSequence articlePublisherContent = null;

        // With a null item both locals stay null, so both views are set to null text rather than
        // keeping their old text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (articlePublisher != null) {
                    // read articlePublisher.title
                    articlePublisherTitle = articlePublisher.getTitle();
                    // read articlePublisher.content
                    articlePublisherContent = articlePublisher.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, articlePublisherContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, articlePublisherTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setArticlePublisher((DetailItem.SummaryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
