/*
 * Hosts BookmarkFragment as the single fragment of a Hilt-injected single-fragment activity.
 */
package com.selrerio.android.view.bookmark

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import app.component.SingleFragmentActivity

@AndroidEntryPoint(SingleFragmentActivity::class)
class BookmarkActivity : Hilt_BookmarkActivity() {

    override fun createFragment(): Fragment = BookmarkFragment()
}
