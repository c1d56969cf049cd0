/*
 * Supplies a new NftCollectionProfileFragment through the createFragment override of its
 * SingleFragmentActivity base, and gets injection from the generated Hilt parent.
 */
package com.selrerio.android.view.nftCollectionProfile

import androidx.fragment.app.Fragment
import app.component.SingleFragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SingleFragmentActivity::class)
class NftCollectionProfileActivity : Hilt_NftCollectionProfileActivity() {
    override fun createFragment(): Fragment = NftCollectionProfileFragment()
}
