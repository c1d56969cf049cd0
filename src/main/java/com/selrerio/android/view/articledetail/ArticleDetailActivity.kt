/*
 * Hilt-enabled activity whose createFragment returns a new ArticleDetailFragment on each call.
 */
package com.selrerio.android.view.articledetail

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

import app.component.SingleFragmentActivity

@AndroidEntryPoint(SingleFragmentActivity::class)
class ArticleDetailActivity : Hilt_ArticleDetailActivity() {

    override fun createFragment(): Fragment {
        return ArticleDetailFragment()
    }

}
