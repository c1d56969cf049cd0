package com.selrerio.android.view.editCategory

import androidx.fragment.app.Fragment
import base.SingleFragmentActivity

class EditCategoryActivity  : SingleFragmentActivity() {
    /**
     * Each call returns a new EditCategoryFragment instance.
     */
    override fun createFragment(): Fragment {
        return EditCategoryFragment()
    }
}
