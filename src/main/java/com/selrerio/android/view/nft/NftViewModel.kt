package com.selrerio.android.view.nft

import androidx.lifecycle.ViewModel

class NftViewModel : ViewModel() {
    /**
     * Starts on the first page; a ViewModel keeps it across configuration changes.
     */
    var pageIndex: Int = 0
}
