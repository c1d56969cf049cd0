package com.selrerio.android.util

import android.os.Parcelable
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.app_base.model.MiteVelItemUI
import kotlinx.parcelize.Parcelize

/**
 * What the article screen opens: an article to fetch by slug (links), or a feed or live news item
 * already at hand.
 */
sealed interface ArticleNav : Parcelable {

    @Parcelize
    class Slug(val slug: String) : ArticleNav

    @Parcelize
    class ListItem(val item: FeedItemUI.ListItem) : ArticleNav

    @Parcelize
    class MiteVelItem(val item: MiteVelItemUI.MiteVelItem) : ArticleNav
}
