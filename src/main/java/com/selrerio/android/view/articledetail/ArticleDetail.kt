/*
 * Bundles an optional article with its feed list item so both can travel through a Parcel
 * together. writeToParcel writes the article and then listItem, and CREATOR reads them back in
 * that same order.
 */
package com.selrerio.android.view.articledetail

import android.os.Parcel
import android.os.Parcelable

import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.model.Article

class ArticleDetail(
    val article: Article?,
    val listItem: FeedItemUI.ListItem
): Parcelable{
    companion object CREATOR : Parcelable.Creator<ArticleDetail> {
        /**
         * Reads must follow the write order in writeToParcel: article first, then listItem.
         */
        override fun createFromParcel(parcel: Parcel): ArticleDetail {
            // Both reads use this class's loader to create the nested Parcelable types, and a null
            // article comes back as null.
            return ArticleDetail(
                parcel.readParcelable(ArticleDetail::class.java.classLoader),
                parcel.readParcelable(ArticleDetail::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ArticleDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(article, flags)
        dest.writeParcelable(listItem, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
