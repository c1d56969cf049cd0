/*
 * Supplies a new IABFragment each time the InjectableActivity base asks createFragment for one.
 */
package com.selrerio.android.view.contactUs

import androidx.fragment.app.Fragment
import app.contactus.base.InjectableActivity

class IABActivity : InjectableActivity() {

    override fun createFragment(): Fragment {
        return IABFragment()
    }
}
