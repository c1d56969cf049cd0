/*
 * Parcelable article made of a feed and a list of body blocks. The feed is written first, then the
 * block count, then each block with its class name, and CREATOR reads them back in that same
 * order.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable

data class Article(
    val feed: Feed,
    val body: List<ArticleBody>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        feed.writeToParcel(out, flags)
        with(out) {
            writeInt(body.size)
            body.forEach { writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = object : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel): Article {
                // The feed was written without a class name, so Feed.CREATOR reads it straight
                // from the parcel.
                val feed = Feed.CREATOR.createFromParcel(parcel)
                val sizeOfBody = parcel.readInt()
                val body = mutableListOf<ArticleBody>().apply {
                    repeat(sizeOfBody) {
                        add(parcel.readParcelable(Article::class.java.classLoader))
                    }
                }
                return Article(feed, body)
            }

            override fun newArray(size: Int) = arrayOfNulls<Article>(size)
        }
    }
}
