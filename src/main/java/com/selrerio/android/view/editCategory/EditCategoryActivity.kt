/*
 * Hosts a single EditCategoryFragment, created by createFragment, in a Hilt-injected activity
 * built on SingleFragmentActivity.
 */
package com.selrerio.android.view.editCategory

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import app.component.SingleFragmentActivity

@AndroidEntryPoint(SingleFragmentActivity::class)
class EditCategoryActivity : Hilt_EditCategoryActivity() {
    override fun createFragment(): Fragment {
        return EditCategoryFragment()
    }
}
