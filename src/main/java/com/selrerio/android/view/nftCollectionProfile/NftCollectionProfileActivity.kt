package com.selrerio.android.view.nftCollectionProfile

import androidx.fragment.app.Fragment
import fragmenthost.BaseFragmentActivity

class NftCollectionProfileActivity : BaseFragmentActivity() {
    /**
     * Returns a new fragment each call for the host to show.
     */
    override fun createFragment(): Fragment = NftCollectionProfileFragment()
}
