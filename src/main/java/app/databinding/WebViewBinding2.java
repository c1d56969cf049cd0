/*
 * Holds the views of a screen built around an AlienWebView: a FrameLayout root, a content
 * container, an included error view binding, a loading container and an overlay. The constructor
 * stores them as given, and getRoot returns the root.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selrerio.android.widget.AlienWebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {

    private final FrameLayout rootView;

    public final FrameLayout contentLayout;

    public final FrameLayout contentContainer;

    public final EmptyResultItemBinding errorView;

    public final RelativeLayout loadingContainer;

    public final FrameLayout overlay;

    public final AlienWebView webView;

    public WebViewBinding2(FrameLayout contentLayout,
            FrameLayout contentContainer, EmptyResultItemBinding errorView, ProgressBar progressBar,
            RelativeLayout loadingContainer, FrameLayout overlay,
            AlienWebView webView) {
        // contentLayout doubles as the root, so rootView and contentLayout are one object.
        this.rootView = contentLayout;
        this.contentLayout = contentLayout;
        this.contentContainer = contentContainer;
        this.errorView = errorView;
        this.loadingContainer = loadingContainer;
        this.overlay = overlay;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
