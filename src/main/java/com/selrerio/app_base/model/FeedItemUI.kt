/*
 * Models the rows of a feed list as a sealed hierarchy: a single story row, large and small
 * banners that group several story rows, and a row holding an ad. Only ListItem and LargeBanner
 * can be written to a Parcel. LargeBanner stores its list by writing a count and then calling
 * ListItem's own writer for each item. It reads the list back through ListItem.CREATOR, so both
 * classes must keep their read order the same as their write order.
 */
package com.selrerio.app_base.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.android.gms.ads.admanager.AdManagerAdView as AdData
import com.selrerio.model.Feed

sealed class FeedItemUI {
    data class ListItem(
        val feed: Feed,
        val publisherFormat: CharSequence,
        val source: String,
        val smallSource: String,
        val featured: Boolean = false
    ) : FeedItemUI(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ListItem> {
                // Reads fields in exactly the order writeToParcel writes them. A null written for
                // feed or either string makes the matching `!!` throw on read.
                override fun createFromParcel(parcel: Parcel) = ListItem(
                    parcel.readParcelable(ListItem::class.java.classLoader)!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<ListItem?> = arrayOfNulls(size)
            }
        }

        /**
         * Replaces the data class toString, so logs show only the feed id and none of the other
         * fields.
         */
        override fun toString() = "ListItem ${feed.id}"


        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(feed, flags)
            TextUtils.writeToParcel(publisherFormat, parcel, flags)
            parcel.writeString(source)
            parcel.writeString(smallSource)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (featured) 1 else 0)
        }
    }

    data class LargeBanner(val items: List<ListItem>) : FeedItemUI(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LargeBanner> {
                override fun createFromParcel(parcel: Parcel): LargeBanner =
                    LargeBanner(
                        mutableListOf<ListItem>().apply {
                            // The count is read first, then that many ListItems. For example, 3
                            // followed by three items gives a three-item list, and a count of 0
                            // gives an empty list.
                            repeat(parcel.readInt()) {
                                add(ListItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )

                override fun newArray(size: Int): Array<LargeBanner?> =
                    arrayOfNulls(size)
            }
        }

        override fun toString() =
            "Large banner ${TextUtils.join(",", items.map { it.feed.id })}"

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(items.size)
            // Each item is written inline with no class header, so the reader has to call
            // ListItem.CREATOR directly rather than readParcelable.
            items.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Unlike LargeBanner, this class is not Parcelable, so it cannot be put in a Parcel or Bundle.
     */
    data class SmallBanner(val items: List<ListItem>) : FeedItemUI() {
        override fun toString(): String =
            "Small banner ${TextUtils.join(",", items.map { it.feed.id })}"
    }

    /**
     * Feed item holding an ad.
     */
    data class FeedAdItem(
        val ad: AdData
    ) : FeedItemUI()
}
