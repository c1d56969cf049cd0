package app.webview;

import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment;

/**
 * The generated component is cast to this interface to inject ArticleDetailWebFragment.
 */
public interface ArticleDetailWebInjector {
	void inject(ArticleDetailWebFragment fragment);
}
