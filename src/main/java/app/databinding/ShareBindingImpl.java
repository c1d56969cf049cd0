/*
 * Binds a share screen's views to a ShareViewModel and a Glide RequestManager. setViewModel,
 * setRequestManager, invalidateAll and the StateFlow change handlers each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock, reads only the flows whose bits are set, and writes their values into text,
 * visibility, image loads and the two included bindings, shareHeader and shareIconList. Clicks on
 * four views come back through onClick with a callback id and are forwarded to the view model. Bit
 * 512 marks a full refresh and is part of every mask tested in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.common.ImageLoaderKt;
import app.core.CommonHelpers;
import callback.ClickListener;

import com.selrerio.android.R;
import com.selrerio.android.view.share.ShareViewModel;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.model.Feed;
import com.selrerio.model.NftGiveaway;
import com.selrerio.model.Publisher;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Objects;


public class ShareBindingImpl extends ShareFragmentBindingBase implements ClickListener.ClickHandler {

    /**
     * Records which slots include other layouts; it is filled in the static block and read by
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots, 12 to 20, in the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView mboundView0;
    public final PlaceholderImageView giveawayImage;
    /**
     * Included icon list binding; it receives the same view model and lifecycle owner, and its
     * pending work runs at the end of executeBindings.
     */
    public final AbstractShareBinding shareIconList;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Bit set of pending changes: 1 article feed, 2 giveaway visibility flag, 4 flagged state, 8
     * article title, 16 article flag, 32 shareHeader, 64 giveaway, 128 view model, 256 request
     * manager, 512 full refresh. The constructor's invalidateAll replaces the initial -1 with 512.
     */
    public long mDirtyFlags = -1L;

    public ShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and places the 21 views and included bindings into an array
        // by slot; the private constructor then casts these slots into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observed local fields, which matches ids 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7, (TextView)bindings[9], (ConstraintLayout)bindings[1], (TextView)bindings[4], (FrameLayout)bindings[0], (PlaceholderImageView)bindings[20], (ConstraintLayout)bindings[5], (TextView)bindings[2], (PlaceholderImageView)bindings[17], (ImageView)bindings[12], (ImageView)bindings[16], (PlaceholderImageView)bindings[3], (PublisherBinding)bindings[10], (PlaceholderImageView)bindings[19], (PlaceholderImageView)bindings[18], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[15]);
        this.mboundView0 = (TextView)bindings[6];
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.mboundView0.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.headerLayout.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.bodyLayout.setTag((Object)null);
        this.footerLayout.setTag((Object)null);
        this.footerText.setTag((Object)null);
        this.footerImage.setTag((Object)null);
        this.giveawayImage = (PlaceholderImageView)bindings[7];
        this.giveawayImage.setTag((Object)null);
        LinearLayout iconListContainer = (LinearLayout)bindings[8];
        iconListContainer.setTag((Object)null);
        this.shareIconList = (AbstractShareBinding)bindings[11];
        // Registering both included bindings as contained lets this binding drive them.
        this.setContainedBinding(this.shareIconList);
        this.setContainedBinding(this.shareHeader);
        this.setRootTag(root);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 4);
        // Marks everything dirty and schedules the first pass, so the click listeners are attached
        // even while the view model is still null.
        this.invalidateAll();
    }

    /**
     * Dispatches on the id each listener was built with, and each branch does nothing while no
     * view model is set. Id 1 (bodyLayout) calls onClickShadow and id 4 (titleText) calls
     * onClickCancel.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        boolean hasViewModel;
        ShareViewModel viewModel;
        switch (callbackId){
            case 1:
                viewModel = this.shareViewModel;
                hasViewModel = viewModel != null ? true : false;
                if (hasViewModel) {
                    Objects.requireNonNull(viewModel);
                    viewModel.onClickShadow();
                }
                break;
            case 2:
                viewModel = this.shareViewModel;
                hasViewModel = viewModel != null ? true : false;
                if (hasViewModel) {
                    // This callback only checks the view model and starts no action
                    Objects.requireNonNull(viewModel);
                }
                break;
            case 3:
                viewModel = this.shareViewModel;
                hasViewModel = viewModel != null ? true : false;
                if (hasViewModel) {
                    // This callback only checks the view model and starts no action
                    Objects.requireNonNull(viewModel);
                }
                break;
            case 4:
                viewModel = this.shareViewModel;
                hasViewModel = viewModel != null ? true : false;
                if (hasViewModel) {
                    Objects.requireNonNull(viewModel);
                    viewModel.onClickCancel();
                }
        }
    }

    /**
     * Applies the pending changes in one pass: each block reads a flow only when one of its mask
     * bits is set, then each view write checks the same mask as the read that feeds it, so a value
     * left at its null or false default is never written unless it was read in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShareViewModel viewModel = this.shareViewModel;
        com.bumptech.glide.RequestManager requestManager = this.requestManager;
        Feed feed = null;
        NftGiveaway nftGiveaway = null;
        boolean articleVisible = false;
        String giveawayImageUrl = null;
        Publisher publisher = null;
        String feedTitle = null;
        String feedDescription = null;
        String giveawayTitle = null;
        Boolean articleFlagged = null;
        String articleTitle = null;
        String feedThumb = null;
        boolean nftGiveawayVisible = false;

        // 991 covers every bit except 32, so a change to shareHeader alone reads no flows.
        if ((dirtyFlags & 991L) != 0L) {
            // 897 is bits 1, 128, 256 and 512, because the footer image needs both the feed
            // thumbnail and the request manager. Example: setRequestManager sets 256; 256 & 897 =
            // 256, so the thumbnail is read and reloaded, while 256 & 641 = 0, so the publisher
            // and texts are neither read nor written.
            if ((dirtyFlags & 897L) != 0L) {
                StateFlow<Feed> articleFeedFlow;
                if (viewModel != null) {
                    articleFeedFlow = viewModel.articleFeedFlow;
                } else {
                    articleFeedFlow = null;
                }

                // Registers the flow under local field id 0, so its emissions reach onFieldChange
                // and set bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, articleFeedFlow);
                if (articleFeedFlow != null) {
                    feed = articleFeedFlow.getValue();
                }

                if (feed != null) {
                    feedThumb = feed.getThumb();
                }

                if ((dirtyFlags & 641L) != 0L && feed != null) {
                    publisher = feed.getPublisher();
                    feedTitle = feed.getTitle();
                    feedDescription = feed.getDescription();
                }
            }

            if ((dirtyFlags & 642L) != 0L) {
                StateFlow<Boolean> isNftGiveawayFlow;
                if (viewModel != null) {
                    isNftGiveawayFlow = viewModel.isNftGiveawayFlow;
                } else {
                    isNftGiveawayFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isNftGiveawayFlow);
                Boolean isNftGiveaway = null;
                if (isNftGiveawayFlow != null) {
                    isNftGiveaway = isNftGiveawayFlow.getValue();
                }

                // safeUnbox turns a null value, including the case of no view model, into false,
                // which hides the footer.
                nftGiveawayVisible = ViewDataBinding.safeUnbox(isNftGiveaway);
            }

            if ((dirtyFlags & 644L) != 0L) {
                StateFlow<Boolean> articleFlaggedFlow;
                if (viewModel != null) {
                    articleFlaggedFlow = viewModel.articleFlaggedFlow;
                } else {
                    articleFlaggedFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, articleFlaggedFlow);
                if (articleFlaggedFlow != null) {
                    articleFlagged = articleFlaggedFlow.getValue();
                }
            }

            if ((dirtyFlags & 648L) != 0L) {
                StateFlow<String> articleTitleFlow;
                if (viewModel != null) {
                    articleTitleFlow = viewModel.articleTitleFlow;
                } else {
                    articleTitleFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, articleTitleFlow);
                if (articleTitleFlow != null) {
                    articleTitle = articleTitleFlow.getValue();
                }
            }

            if ((dirtyFlags & 656L) != 0L) {
                StateFlow<Boolean> isArticleFlow;
                if (viewModel != null) {
                    isArticleFlow = viewModel.isArticleFlow;
                } else {
                    isArticleFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, isArticleFlow);
                Boolean isArticle = null;
                if (isArticleFlow != null) {
                    isArticle = isArticleFlow.getValue();
                }

                articleVisible = ViewDataBinding.safeUnbox(isArticle);
            }

            // 960 includes 256 because the giveaway image load uses the request manager; the title
            // is read only under 704, which leaves 256 out.
            if ((dirtyFlags & 960L) != 0L) {
                StateFlow<NftGiveaway> nftGiveawayStateFlow;
                if (viewModel != null) {
                    nftGiveawayStateFlow = viewModel.nftGiveawayStateFlow;
                } else {
                    nftGiveawayStateFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, nftGiveawayStateFlow);
                if (nftGiveawayStateFlow != null) {
                    nftGiveaway = nftGiveawayStateFlow.getValue();
                }

                if ((dirtyFlags & 704L) != 0L && nftGiveaway != null) {
                    giveawayTitle = nftGiveaway.getTitle();
                }

                if (nftGiveaway != null) {
                    giveawayImageUrl = nftGiveaway.getImage();
                }
            }
        }

        // Listeners are attached only on a full refresh, because the callback fields are final and
        // need no later update.
        if ((dirtyFlags & 512L) != 0L) {
            this.titleText.setOnClickListener(this.mCallback4);
            this.headerLayout.setOnClickListener(this.mCallback2);
            this.bodyLayout.setOnClickListener(this.mCallback1);
            this.footerLayout.setOnClickListener(this.mCallback3);
        }

        if ((dirtyFlags & 656L) != 0L) {
            CommonHelpers.setVisible(this.headerLayout, articleVisible);
        }

        if ((dirtyFlags & 641L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, feedDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, feedTitle);
            this.shareHeader.setPublisher(publisher);
        }

        if ((dirtyFlags & 642L) != 0L) {
            CommonHelpers.setVisible(this.footerLayout, nftGiveawayVisible);
        }

        if ((dirtyFlags & 897L) != 0L) {
            // The thumbnail is loaded with the current request manager, which can still be null if
            // none was set.
            ImageLoaderKt.loadImage(this.footerImage, requestManager, feedThumb, null, null, false, false);
        }

        if ((dirtyFlags & 704L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, giveawayTitle);
        }

        if ((dirtyFlags & 960L) != 0L) {
            ImageLoaderKt.loadImage(this.giveawayImage, requestManager, giveawayImageUrl, null, null, false, false);
        }

        if ((dirtyFlags & 640L) != 0L) {
            // 640 is bits 128 and 512, so the icon list gets the view model whenever it is
            // replaced.
            this.shareIconList.setViewModel(viewModel);
        }

        if ((dirtyFlags & 644L) != 0L) {
            this.shareHeader.setFollowing(articleFlagged);
        }

        if ((dirtyFlags & 768L) != 0L) {
            this.shareHeader.setRequestManager(requestManager);
        }

        if ((dirtyFlags & 648L) != 0L) {
            this.shareHeader.setDescription(articleTitle);
        }

        // Runs the included bindings' own pending updates in the same pass, after their inputs
        // have been set above.
        executeBindingsOn(this.shareHeader);
        executeBindingsOn(this.shareIconList);
    }

    /**
     * True when this binding or either included binding has changes not yet applied; the binding's
     * own flags are read under the same lock that executeBindings uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.shareHeader.hasPendingBindings()) {
            return true;
        } else {
            return this.shareIconList.hasPendingBindings();
        }
    }

    /**
     * Replaces all pending bits with 512, which every mask in executeBindings contains, so the
     * next pass rereads and rewrites everything; both included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L;
        }

        this.shareHeader.invalidateAll();
        this.shareIconList.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change notification, by the local field id used at registration, to a handler that
     * sets that source's bit; a true result tells the framework to schedule a rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId){
            case 0:
                result = this.onChangeArticleFeedFlow((StateFlow<Feed>)object, fieldId);
                break;
            case 1:
                result = this.onChangeIsNftGiveawayFlow((StateFlow<Boolean>)object, fieldId);
                break;
            case 2:
                result = this.onChangeArticleFlaggedFlow((StateFlow<Boolean>)object, fieldId);
                break;
            case 3:
                result = this.onChangeArticleTitleFlow((StateFlow<String>)object, fieldId);
                break;
            case 4:
                result = this.onChangeIsArticleFlow((StateFlow<Boolean>)object, fieldId);
                break;
            case 5:
                result = this.onChangeShareHeader((PublisherBinding)object, fieldId);
                break;
            case 6:
                result = this.onChangeNftGiveawayStateFlow((StateFlow<NftGiveaway>)object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Each change handler reacts only to field id 0 and ORs in its own bit under the lock.
     */
    private boolean onChangeArticleFeedFlow(StateFlow<Feed> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNftGiveawayStateFlow(StateFlow<NftGiveaway> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIsNftGiveawayFlow(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeArticleFlaggedFlow(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeShareHeader(PublisherBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeArticleTitleFlow(StateFlow<String> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIsArticleFlow(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Forwards the owner to both included bindings so that their flow observers use the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shareHeader.setLifecycleOwner(lifecycleOwner);
        this.shareIconList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets bit 256 and reports property id 8, the same id that setVariable maps to the request
     * manager.
     */
    @Override
    public void setRequestManager(com.bumptech.glide.RequestManager requestManager) {
        this.requestManager = requestManager;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    /**
     * Bit 128 makes the next pass reread every flow from the new view model; property id 14
     * matches setVariable.
     */
    @Override
    public void setViewModel(ShareViewModel viewModel) {
        this.shareViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    static {
        // There are 21 slots. Slot 1, the header ConstraintLayout, includes the publisher layout
        // bound at slot 10, and slot 8, the LinearLayout, includes the icon list at slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"article_publisher"}, new int[]{10}, new int[]{R.layout.article_publisher});
        sIncludes.setIncludes(8, new String[]{"share_icon_list"}, new int[]{11}, new int[]{R.layout.share_icon_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.textView7, 13);
        sViewsWithIds.put(R.id.textView8, 14);
        sViewsWithIds.put(R.id.textView9, 15);
        sViewsWithIds.put(R.id.imageView3, 16);
        sViewsWithIds.put(R.id.icLogo, 17);
        sViewsWithIds.put(R.id.scanToJoin, 18);
        sViewsWithIds.put(R.id.qrCode, 19);
        sViewsWithIds.put(R.id.egSlotMachine, 20);
    }

    /**
     * Returns false for any id other than 14 and 8, which tells the caller that the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((ShareViewModel) variable);
        } else if (8 == variableId) {
            setRequestManager((com.bumptech.glide.RequestManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
