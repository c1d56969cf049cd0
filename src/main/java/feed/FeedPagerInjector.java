/*
 * Hilt entry point in the fragment component; FeedPagerBaseFragment.inject calls it to inject a
 * FeedPagerFragment.
 */
package feed;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.feed.FeedPagerFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedPagerInjector {
    void injectFeedPager(FeedPagerFragment feedPagerFragment);
}
