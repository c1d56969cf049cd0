package com.selrerio.android.view.nftCollectionProfile

import com.selrerio.android.widget.CopyableTextView

/**
 * Copying the header's contract address copies the loaded collection's address.
 */
class CopyCallback(private val fragment: NftCollectionProfileFragment) : CopyableTextView.OnCopyListener {
    override fun onCopy() {
        fragment.viewModel.collectionFlow.value?.let { fragment.viewModel.onCollectionAddressClick(it) }
    }
}
