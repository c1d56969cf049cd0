package com.selrerio.android.view.delegate

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import delegate.BookmarkVMDelegate
import vmdelegate.CoinVMDelegate
import delegate.EditNewsfeedCategoryVMDelegate
import viewdelegate.HtmlVMDelegate
import delegate.LiveNewsfeedCategoryVMDelegate
import delegate.OverviewUpcomingDelegate

/**
 * Each view-model delegate interface and its implementation in this package.
 */
@Module
@InstallIn(SingletonComponent::class)
interface DelegateModule {
    @Binds
    fun bindBookmarkVMDelegate(impl: BookmarkVMDelegateImpl): BookmarkVMDelegate

    @Binds
    fun bindEditNewsfeedCategoryVMDelegate(impl: EditNewsfeedCategoryVMDelegateImpl): EditNewsfeedCategoryVMDelegate

    @Binds
    fun bindLiveNewsfeedCategoryVMDelegate(impl: LiveNewsfeedCategoryVMDelegateImpl): LiveNewsfeedCategoryVMDelegate

    @Binds
    fun bindHtmlVMDelegate(impl: HtmlVMDelegateImpl): HtmlVMDelegate

    @Binds
    fun bindCoinVMDelegate(impl: CoinVMDelegateImpl): CoinVMDelegate

    @Binds
    fun bindOverviewUpcomingDelegate(impl: NordaVoUpcomingVMDelegateImpl): OverviewUpcomingDelegate
}
