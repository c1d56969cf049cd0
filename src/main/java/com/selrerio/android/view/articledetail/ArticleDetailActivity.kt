package com.selrerio.android.view.articledetail

import androidx.fragment.app.Fragment

import base.SingleFragmentActivity

class ArticleDetailActivity : SingleFragmentActivity() {

    /**
     * Returns a new ArticleDetailFragment on every call, with no arguments set here.
     */
    override fun createFragment(): Fragment {
        return ArticleDetailFragment()
    }

}
