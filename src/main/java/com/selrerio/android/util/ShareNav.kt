/*
 * Represents something to share as one of three parcelable cases, each exposing a Share. They
 * differ in where that Share comes from: NftGiveaway builds it from its link on every read,
 * Article derives it once from the feed item, and Other carries it directly. Each CREATOR reads
 * values back in exactly the order its writeToParcel writes them.
 */
package com.selrerio.android.util

import android.os.Parcel
import android.os.Parcelable
import com.selrerio.android.model.Share
import com.selrerio.app_base.model.FeedItemUI

sealed interface ShareNav : Parcelable {

    val share: Share

    class NftGiveaway(
        val nftProject: com.selrerio.model.NftGiveaway,
        val link: String,
    ) : ShareNav {
        // A new Share is built on every access.
        override val share: Share
            get() = Share(link = link)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The project is written before the link, and createFromParcel must read them in the
            // same order.
            out.writeParcelable(nftProject, flags)
            out.writeString(link)
        }

        companion object CREATOR : Parcelable.Creator<NftGiveaway> {
            override fun createFromParcel(parcel: Parcel): NftGiveaway = NftGiveaway(
                nftProject = parcel.readParcelable<com.selrerio.model.NftGiveaway>(
                    NftGiveaway::class.java.classLoader
                )!!,
                link = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<NftGiveaway?> = arrayOfNulls(size)
        }
    }

    class Article(val item: FeedItemUI.ListItem) : ShareNav {
        /**
         * The Share is not parcelled; it is rebuilt from the feed item each time an Article is
         * created, including after unparcelling, for example title and shareLink taken from
         * item.feed.
         */
        override val share: Share = Share(title = item.feed.title, link = item.feed.shareLink)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(item, flags)
        }

        companion object CREATOR : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel): Article = Article(
                item = parcel.readParcelable<FeedItemUI.ListItem>(Article::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
        }
    }

    class Other(
        override val share: Share
    ) : ShareNav {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Share's fields are written inline rather than through writeParcelable, so no
            // class name is recorded. Reading must therefore call Share.CREATOR directly, as done
            // below.
            share.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<Other> {
            override fun createFromParcel(parcel: Parcel): Other = Other(
                share = Share.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
        }
    }
}
