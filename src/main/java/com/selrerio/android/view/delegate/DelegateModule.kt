package com.selrerio.android.view.delegate

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import vmdelegate.CoinVMDelegate
import viewdelegate.HtmlVMDelegate
import delegate.OverviewUpcomingDelegate

/**
 * Each view-model delegate interface and its implementation in this package.
 */
@Module
@InstallIn(SingletonComponent::class)
interface DelegateModule {

    @Binds
    fun bindHtmlVMDelegate(impl: HtmlVMDelegateImpl): HtmlVMDelegate

    @Binds
    fun bindCoinVMDelegate(impl: CoinVMDelegateImpl): CoinVMDelegate

    @Binds
    fun bindOverviewUpcomingDelegate(impl: NordaVoUpcomingVMDelegateImpl): OverviewUpcomingDelegate
}
