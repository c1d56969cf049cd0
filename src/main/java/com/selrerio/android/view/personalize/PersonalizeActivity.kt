/*
 * Supplies the personalize screen's fragment to the base activity, which hosts whatever
 * createFragment returns.
 */
package com.selrerio.android.view.personalize

import androidx.fragment.app.Fragment
import app.category.ui.PersonalizeActivityBase

class PersonalizeActivity : PersonalizeActivityBase() {

    override fun createFragment(): Fragment = PersonalizeFragment()
}
