/*
 * Creates a new ArticleDetailWebFragment on each call, gives it the factory's Bundle as arguments,
 * and copies the tab data's click action as it stands at call time.
 */
package com.selrerio.android.view.articledetail

import android.os.Bundle

import androidx.fragment.app.Fragment

import ui.ArticlePagerAdapterHolder

import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment

internal class ArticleDetailWebFactory(
    private val arguments: Bundle?,
    private val tabData: ArticlePagerAdapterHolder
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return ArticleDetailWebFragment().apply {
            this.arguments = this@ArticleDetailWebFactory.arguments
            clickAction = tabData.clickAction
        }
    }
}
