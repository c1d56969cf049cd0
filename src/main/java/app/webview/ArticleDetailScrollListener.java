/*
 * Watches the article web view's scroll position and reports the fragment's current item as read
 * once enough of the page has scrolled past.
 */
package app.webview;

import android.view.View;

import com.selrerio.android.tracking.ArticleTracker;
import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment;
import com.selrerio.android.widget.AlienWebView;

public final class ArticleDetailScrollListener implements android.view.View.OnScrollChangeListener {
  public final com.selrerio.android.widget.AlienWebView webView;

  public final com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment fragment;

  public ArticleDetailScrollListener(com.selrerio.android.widget.AlienWebView webView, com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment fragment) {
    this.webView = webView;
    this.fragment = fragment;
  }

  @Override
  public final void onScrollChange(android.view.View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // Report the article once it is scrolled to 70% of the view height, then stop listening.
    if ((float) scrollY / webView.getHeight() * 100 >= 70.0F) {
      // Example: in a view 1,000 px tall, scrollY 700 gives 70 and reports, while 699 gives 69.9
      // and does not.
      ArticleTracker.INSTANCE.trackArticleRead(fragment.getViewModel().getItem(), true);
      // Removing the listener stops later scrolls from reporting the same read again.
      webView.setOnScrollChangeListener(null);
    }
  }
}
