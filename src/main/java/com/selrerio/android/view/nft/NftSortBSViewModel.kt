/*
 * Hilt-provided view model with no dependencies or state, which NftSortBSFragment obtains through
 * viewModels().
 */
package com.selrerio.android.view.nft

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NftSortBSViewModel @Inject constructor() : ViewModel() {
}
