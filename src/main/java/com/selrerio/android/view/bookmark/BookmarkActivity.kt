package com.selrerio.android.view.bookmark

import androidx.fragment.app.Fragment
import app.base.BaseActivity

class BookmarkActivity : BaseActivity() {

    /**
     * Hosts a single BookmarkFragment; this activity keeps no bookmark state itself.
     */
    override fun createFragment(): Fragment = BookmarkFragment()
}
