/*
 * Binds article_detail_web, whose FrameLayout root holds an included no_internet panel, the warp
 * FrameLayout and an AlienWebView. The only inflate overload hands the inflated root to bind. bind
 * resolves the three children in that order and wraps the panel in NoInternetBinding, whose own
 * bind requires a retry button. The first id that cannot be found stops the lookup and is
 * reported, by resource name, in a NullPointerException.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.selrerio.android.widget.AlienWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of article_detail_web: the web view, the warp overlay that covers it until the page
 * may show, and the included no-internet panel.
 */
public final class ArticleDetailWebBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final FrameLayout warp;

  @NonNull
  public final AlienWebView webView;

  private ArticleDetailWebBinding(@NonNull FrameLayout rootView, @NonNull NoInternetBinding noInternet,
      @NonNull FrameLayout warp, @NonNull AlienWebView webView) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.warp = warp;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.article_detail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the view that was not found for the
    // error below.
    missingId: {
      id = R.id.noInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // The panel's bind throws at once if its retry button is absent, before warp and webView are
      // looked up.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.warp;
      FrameLayout warp = ViewBindings.findChildViewById(rootView, id);
      if (warp == null) {
        break missingId;
      }

      id = R.id.webView;
      AlienWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other layout root raises ClassCastException.
      return new ArticleDetailWebBinding((FrameLayout) rootView, binding_noInternet, warp, webView);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * View binding of no_internet: the message and its retry button.
   */
  public static final class NoInternetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton retryButton;

    private NoInternetBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton retryButton) {
      this.rootView = rootView;
      this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static NoInternetBinding bind(@NonNull View rootView) {
      // With one required child there is no labeled block; an absent retry button throws straight
      // away.
      int id = R.id.retry;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The panel's root must be a LinearLayout for this cast to succeed.
      return new NoInternetBinding((LinearLayout) rootView, retryButton);
    }
  }
}
