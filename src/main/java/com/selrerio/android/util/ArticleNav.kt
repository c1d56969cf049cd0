package com.selrerio.android.util

import android.os.Parcel
import android.os.Parcelable
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.app_base.model.MiteVelItemUI

/**
 * What the article screen opens: an article to fetch by slug (links), or a feed or live news item
 * already at hand.
 */
sealed interface ArticleNav : Parcelable {

    class Slug(val slug: String) : ArticleNav {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(slug)
        }

        companion object CREATOR : Parcelable.Creator<Slug> {
            override fun createFromParcel(parcel: Parcel): Slug = Slug(parcel.readString()!!)

            override fun newArray(size: Int): Array<Slug?> = arrayOfNulls(size)
        }
    }

    class ListItem(val item: FeedItemUI.ListItem) : ArticleNav {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(item, flags)
        }

        companion object CREATOR : Parcelable.Creator<ListItem> {
            override fun createFromParcel(parcel: Parcel): ListItem = ListItem(
                parcel.readParcelable<FeedItemUI.ListItem>(ListItem::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<ListItem?> = arrayOfNulls(size)
        }
    }

    class MiteVelItem(val item: MiteVelItemUI.MiteVelItem) : ArticleNav {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(item, flags)
        }

        companion object CREATOR : Parcelable.Creator<MiteVelItem> {
            override fun createFromParcel(parcel: Parcel): MiteVelItem = MiteVelItem(
                parcel.readParcelable<MiteVelItemUI.MiteVelItem>(MiteVelItem::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<MiteVelItem?> = arrayOfNulls(size)
        }
    }
}
