package com.selrerio.android.view.nft

import androidx.lifecycle.ViewModel

/**
 * Keeps sort-sheet state across configuration changes.
 */
class NftSortBSViewModel : ViewModel() {
}
