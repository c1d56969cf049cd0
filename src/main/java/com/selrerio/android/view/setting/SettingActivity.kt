/*
 * Hosts SettingFragment as the settings screen, with edge-to-edge layout switched off.
 */
package com.selrerio.android.view.setting

import androidx.fragment.app.Fragment
import auth.SettingActivityBase

class SettingActivity : SettingActivityBase() {

    override val isEdgeToEdge: Boolean = false

    override fun createFragment(): Fragment = SettingFragment()
}
