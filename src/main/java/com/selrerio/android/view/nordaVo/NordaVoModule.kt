/*
 * Binds each of the four table delegate interfaces to NordaVoTablesDelegateImpl. That class shows
 * no scope annotation, so each injected delegate is built as its own instance. No state is shared
 * between them.
 */
package com.selrerio.android.view.nordaVo

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import nftdelegate.TopCollectionDelegate
import nftdelegate.TopMintDelegate
import nftdelegate.TopNftSaleDelegate
import nftdelegate.TopTraderDelegate

/** The overview view model's table delegates, all served by NordaVoTablesDelegateImpl. */
@Module
@InstallIn(SingletonComponent::class)
interface NordaVoModule {

    @Binds
    fun bindTopTraderDelegate(impl: NordaVoTablesDelegateImpl): TopTraderDelegate

    @Binds
    fun bindTopMintDelegate(impl: NordaVoTablesDelegateImpl): TopMintDelegate

    @Binds
    fun bindTopCollectionDelegate(impl: NordaVoTablesDelegateImpl): TopCollectionDelegate

    @Binds
    fun bindTopNftSaleDelegate(impl: NordaVoTablesDelegateImpl): TopNftSaleDelegate
}
