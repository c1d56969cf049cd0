package feed;

import com.selrerio.android.view.feed.FeedPagerFragment;

/**
 * Cast target for generatedComponent(); inject() calls it once per fragment instance.
 */
public interface FeedPagerInjector {
    void injectFeedPager(FeedPagerFragment feedPagerFragment);
}
