/*
 * One click listener class serves two buttons of the article web fragment, and the action code
 * given at construction chooses which behaviour runs.
 */
package app.webview;

import android.view.View;

import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment;

public final class ArticleDetailClickListener implements android.view.View.OnClickListener {
  public final int action;

  public final com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment fragment;

  public ArticleDetailClickListener(com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(android.view.View view) {
    int i = this.action;
    com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment fragment = this.fragment;
    // Action 0 runs the fragment's click action; any other code, for example 1, reloads the view
    // model's URL in the web view.
    switch (i) {
      case 0:
        ArticleDetailWebFragment.ClickAction listener = fragment.getClickAction();
        // When no click action is set, the click does nothing.
        if (listener != null) {
          listener.perform();
        }
        return;
      default:
        // Reload the page and hide the offline placeholder.
        fragment.getBinding().webView.loadUrl(fragment.getViewModel().getUrl());
        View noInternetView = fragment.getBinding().noInternet.getRoot();
        noInternetView.setVisibility(View.GONE);
        return;
    }
  }
}
