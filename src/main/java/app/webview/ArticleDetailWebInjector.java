/*
 * Hilt entry point on the fragment component; the base fragment casts its generated component to
 * this type to inject itself.
 */
package app.webview;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ArticleDetailWebInjector {
	void inject(ArticleDetailWebFragment fragment);
}
