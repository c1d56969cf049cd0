package com.selrerio.android.view.publisher

import androidx.fragment.app.Fragment
import base.BaseFragmentActivity

class PublisherDetailActivity : BaseFragmentActivity() {
    /**
     * Each call returns a new PublisherDetailFragment; no instance is reused.
     */
    override fun createFragment(): Fragment = PublisherDetailFragment()
}
