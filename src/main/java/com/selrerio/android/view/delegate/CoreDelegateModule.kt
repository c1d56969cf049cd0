package com.selrerio.android.view.delegate

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import delegate.BookmarkVMDelegate
import delegate.EditNewsfeedCategoryVMDelegate
import delegate.LiveNewsfeedCategoryVMDelegate
import delegate.FeedOptionVMDelegate
import delegate.FeedVMDelegate
import delegate.PublisherDelegate
import delegate.ShareVMDelegate
import delegate.TimelineVMDelegate
import delegate.TimeMapper
import delegate.UserVMDelegate
import delegate.WebVMDelegate

/**
 * The view-model delegates of the feed, bookmark, category, share, publisher, sign-in and web screens; the others are in DelegateModule.
 */
@Module
@InstallIn(SingletonComponent::class)
interface CoreDelegateModule {
    @Binds
    fun bindUserVMDelegate(impl: UserVMDelegateImpl): UserVMDelegate

    @Binds
    fun bindWebVMDelegate(impl: WebVMDelegateImpl): WebVMDelegate

    @Binds
    fun bindFeedOptionVMDelegate(impl: FeedOptionVMDelegateImpl): FeedOptionVMDelegate

    @Binds
    fun bindFeedVMDelegate(impl: FeedVMDelegateImpl): FeedVMDelegate

    @Binds
    fun bindPublisherDelegate(impl: PublisherDelegateImpl): PublisherDelegate

    @Binds
    fun bindShareVMDelegate(impl: ShareVMDelegateImpl): ShareVMDelegate

    @Binds
    fun bindTimelineVMDelegate(impl: TimelineVMDelegateImpl): TimelineVMDelegate

    @Binds
    fun bindBookmarkVMDelegate(impl: BookmarkVMDelegateImpl): BookmarkVMDelegate

    @Binds
    fun bindEditNewsfeedCategoryVMDelegate(impl: EditNewsfeedCategoryVMDelegateImpl): EditNewsfeedCategoryVMDelegate

    @Binds
    fun bindLiveNewsfeedCategoryVMDelegate(impl: LiveNewsfeedCategoryVMDelegateImpl): LiveNewsfeedCategoryVMDelegate

    @Binds
    fun bindTimeMapper(impl: TimeMapperImpl): TimeMapper
}
