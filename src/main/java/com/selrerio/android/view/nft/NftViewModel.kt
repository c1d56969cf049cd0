/*
 * Hilt view model keeping a mutable page index, starting at 0, across configuration changes.
 */
package com.selrerio.android.view.nft

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NftViewModel @Inject constructor() : ViewModel() {
    var pageIndex: Int = 0
}
