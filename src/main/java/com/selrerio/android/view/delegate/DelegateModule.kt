/*
 * Tells Hilt which class to supply when code asks for one of the delegate interfaces. Each @Binds
 * method takes an implementation that Dagger must be able to build and exposes it as the interface
 * type, so consumers depend only on the interface. Because the module is installed in
 * SingletonComponent, these bindings are visible to every component below it.
 */
package com.selrerio.android.view.delegate

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import delegate.BookmarkVMDelegate
import vmdelegate.CoinVMDelegate
import delegate.EditNewsfeedCategoryVMDelegate
import delegate.FeedOptionVMDelegate
import delegate.FeedVMDelegate
import viewdelegate.HtmlVMDelegate
import delegate.LiveNewsfeedCategoryVMDelegate
import delegate.OverviewUpcomingDelegate
import delegate.PublisherDelegate
import delegate.ShareVMDelegate
import delegate.TimeMapper
import delegate.TimelineVMDelegate
import delegate.UserVMDelegate
import delegate.WebVMDelegate

/**
 * Each view-model delegate interface and its implementation in this package.
 */
@Module
@InstallIn(SingletonComponent::class)
interface DelegateModule {
    @Binds
    fun bindUserVMDelegate(impl: UserVMDelegateImpl): UserVMDelegate

    @Binds
    fun bindBookmarkVMDelegate(impl: BookmarkVMDelegateImpl): BookmarkVMDelegate

    @Binds
    fun bindShareVMDelegate(impl: ShareVMDelegateImpl): ShareVMDelegate

    @Binds
    fun bindFeedOptionVMDelegate(impl: FeedOptionVMDelegateImpl): FeedOptionVMDelegate

    @Binds
    fun bindFeedVMDelegate(impl: FeedVMDelegateImpl): FeedVMDelegate

    @Binds
    fun bindEditNewsfeedCategoryVMDelegate(impl: EditNewsfeedCategoryVMDelegateImpl): EditNewsfeedCategoryVMDelegate

    @Binds
    fun bindLiveNewsfeedCategoryVMDelegate(impl: LiveNewsfeedCategoryVMDelegateImpl): LiveNewsfeedCategoryVMDelegate

    @Binds
    fun bindHtmlVMDelegate(impl: HtmlVMDelegateImpl): HtmlVMDelegate

    @Binds
    fun bindPublisherDelegate(impl: PublisherDelegateImpl): PublisherDelegate

    @Binds
    fun bindTimelineVMDelegate(impl: TimelineVMDelegateImpl): TimelineVMDelegate

    @Binds
    fun bindTimeMapper(impl: TimeMapperImpl): TimeMapper

    @Binds
    fun bindWebVMDelegate(impl: WebVMDelegateImpl): WebVMDelegate

    @Binds
    fun bindCoinVMDelegate(impl: CoinVMDelegateImpl): CoinVMDelegate

    /**
     * The implementation's name, NordaVoUpcomingVMDelegateImpl, differs from the interface's;
     * consumers ask for OverviewUpcomingDelegate.
     */
    @Binds
    fun bindOverviewUpcomingDelegate(impl: NordaVoUpcomingVMDelegateImpl): OverviewUpcomingDelegate
}
