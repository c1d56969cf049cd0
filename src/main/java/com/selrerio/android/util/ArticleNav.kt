package com.selrerio.android.util

import android.os.Parcel
import android.os.Parcelable
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.app_base.model.MiteVelItemUI

/**
 * How an article screen was opened: from a feed row, from a live news row, or by slug from a
 * link. Each variant has its own CREATOR, so it must be read back through the same class.
 */
sealed interface ArticleNav : Parcelable {

    class Slug(val slug: String) : ArticleNav {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(slug)
        }

        companion object CREATOR : Parcelable.Creator<Slug> {
            override fun createFromParcel(parcel: Parcel): Slug = Slug(
                slug = parcel.readString()!!
            )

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
                item = parcel.readParcelable<FeedItemUI.ListItem>(ListItem::class.java.classLoader)!!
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
                item = parcel.readParcelable<MiteVelItemUI.MiteVelItem>(MiteVelItem::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<MiteVelItem?> = arrayOfNulls(size)
        }
    }
}
