/*
 * Maps the NFT item-transform interfaces to their screen implementations for Hilt. Because the
 * module is installed in ViewModelComponent, these bindings reach only objects created for a view
 * model, not singletons.
 */
package com.selrerio.android.view.di

import com.selrerio.android.view.nftCollectionProfile.page.rarity.RarityItemTransformDelegateImpl
import com.selrerio.android.view.raritySearch.RaritySearchItemUITransformDelegateImpl
import com.selrerio.android.view.velveDex.VelveDexItemTransformDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import delegate.ItemTransformDelegate
import delegate.RaritySearchItemUITransformDelegate
import transform.RarityItemTransformDelegate

/**
 * The NFT screens' item transforms (NFT item, rarity tab, rarity search).
 */
@Module
@InstallIn(ViewModelComponent::class)
interface NftTransformModule {
    /**
     * Consumers ask for the general ItemTransformDelegate and get the implementation from the
     * velveDex package.
     */
    @Binds
    fun bindItemTransformDelegate(impl: VelveDexItemTransformDelegateImpl): ItemTransformDelegate

    @Binds
    fun bindRarityItemTransformDelegate(impl: RarityItemTransformDelegateImpl): RarityItemTransformDelegate

    @Binds
    fun bindRaritySearchItemUITransformDelegate(
        impl: RaritySearchItemUITransformDelegateImpl
    ): RaritySearchItemUITransformDelegate
}
