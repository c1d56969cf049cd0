/*
 * Abstract data-binding base for the article_publisher layout. It holds the publisher image and
 * three text views, plus four variables that the subclass turns into image and text updates: a
 * following flag, a Glide RequestManager, a Publisher and a description. The abstract setters are
 * the entry points for those variables. The static inflate and bind helpers resolve through the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.model.Publisher;

public abstract class PublisherBinding extends ViewDataBinding {
    public static final int ZERO;
    // views
    public final PlaceholderImageView image;
    public final TextView name;
    public final TextView subtitle;
    public final TextView footer;
    /** The follow button (followBtn), the view the subclass passes after the image. */
    public final TextView follow;
    // variables
    public Boolean following;
    /**
     * Passed to the image loader together with the publisher's thumbnail URL.
     */
    public com.bumptech.glide.RequestManager requestManager;
    public Publisher publisher;
    public CharSequence description;

    static {
        ZERO = 0;
    }

    /**
     * Names do not match roles: the image comes first, the second TextView is stored in both name
     * and follow, and the last two become subtitle and footer.
     */
    public PublisherBinding(Object bindingComponent, View root, int BR_publisher, PlaceholderImageView publisher, TextView BR_requestManager, TextView BR_description, TextView BR_following) {
        super(bindingComponent, root, BR_publisher);
        this.image = publisher;
        this.name = BR_requestManager;
        this.subtitle = BR_description;
        this.footer = BR_following;
        this.follow = BR_requestManager;
    }

    public abstract void setFollowing(Boolean item);

    public abstract void setDescription(CharSequence item);

    public abstract void setRequestManager(com.bumptech.glide.RequestManager item);

    public abstract void setPublisher(Publisher item);

    @NonNull
    public static PublisherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.article_publisher, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublisherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PublisherBinding bind(@NonNull View view) {
        return (PublisherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_publisher);
    }

    /**
     * The follow button (followBtn, slot 4); a tap on the row is passed on to it.
     */
    public TextView getFollowButton() {
        return follow;
    }
}
