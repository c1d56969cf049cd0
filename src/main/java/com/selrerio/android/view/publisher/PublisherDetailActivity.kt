/*
 * Activity whose screen is a PublisherDetailFragment; Hilt supplies injection through the
 * generated Hilt_PublisherDetailActivity base.
 */
package com.selrerio.android.view.publisher

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import app.component.SingleFragmentActivity

@AndroidEntryPoint(SingleFragmentActivity::class)
class PublisherDetailActivity : Hilt_PublisherDetailActivity() {
    /**
     * Builds a new fragment on each call and passes it no arguments.
     */
    override fun createFragment(): Fragment = PublisherDetailFragment()
}
