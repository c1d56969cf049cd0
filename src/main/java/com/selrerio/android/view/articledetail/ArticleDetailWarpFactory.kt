/*
 * Creates a new ArticleDetailWarpFragment on each call and gives it the factory's Bundle as its
 * arguments.
 */
package com.selrerio.android.view.articledetail

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selrerio.android.view.articledetail.warp.ArticleDetailWarpFragment

internal class ArticleDetailWarpFactory(
    private val arguments: Bundle?,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return ArticleDetailWarpFragment().apply {
            // The labeled this picks the factory's Bundle, because a plain name here would mean
            // the fragment's own arguments.
            this.arguments = this@ArticleDetailWarpFactory.arguments
        }
    }
}
