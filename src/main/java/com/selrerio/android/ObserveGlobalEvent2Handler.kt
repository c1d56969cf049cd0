/*
 * Shows a new NftSortBSFragment, with no arguments and no tag, on each call.
 */
package com.selrerio.android

import app.component.SingleFragmentActivity
import com.selrerio.android.view.nft.NftSortBSFragment

suspend fun observeGlobalEvent2Handler(activity: SingleFragmentActivity) {
    NftSortBSFragment().show(activity.supportFragmentManager, null)
}
