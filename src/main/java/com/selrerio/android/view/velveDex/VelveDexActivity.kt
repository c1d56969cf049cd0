/*
 * Its only override, createFragment, returns a new VelveDexFragment on each call.
 */
package com.selrerio.android.view.velveDex

import androidx.fragment.app.Fragment
import app.velvedex.VelveDexHiltActivity

class VelveDexActivity : VelveDexHiltActivity() {
  override fun createFragment(): Fragment {
    return VelveDexFragment()
  }
}
