package com.selrerio.android.view.pelveto

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.selrerio.android.R
import com.selrerio.android.view.articledetail.ArticleDetailFragment

/**
 * A live news item opened from a link (/mitevel/<slug>, argument 0 an ArticleNav.Slug): shown by
 * the article screen, which fetches it by slug (guess; the tree has no other by-slug screen).
 */
class PelveToFragment : Fragment(R.layout.fragment_container) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the article screen itself.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.fragment, ArticleDetailFragment().apply { arguments = this@PelveToFragment.arguments })
            }
        }
    }
}
