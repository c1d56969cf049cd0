/*
 * Describes one news feed item with its publisher, tags, text and bookmark state, and makes it
 * movable through kotlinx serialization, an Android Parcel, and a diff list keyed by its id.
 * writeToParcel and createFromParcel walk the fields in one shared order, with the publisher
 * placed inline between shareLink and publishedDate. Any field added or moved must change on both
 * sides the same way.
 */
package com.selrerio.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.ui.diff.Identifiable

@Serializable
data class Feed(
    val id: Long,
    val thumb: String,
    val link: String,
    val shareLink: String,
    val publisher: Publisher,
    val publishedDate: Long,
    val title: String,
    val tags: List<String>,
    val description: String,
    val summary: String = "",
    val isBookmark: Boolean,
) : Parcelable, Identifiable {
    override val uuid: String
        get() = this.id.toString()

    override fun toString(): String {
        return "is ${this.id} isBookmark ${this.isBookmark} title ${this.title}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(thumb)
        dest.writeString(link)
        dest.writeString(shareLink)
        // The publisher writes its own fields inline, with no class tag, so the reader must call
        // Publisher's creator at this exact spot.
        publisher.writeToParcel(dest, flags)
        dest.writeLong(publishedDate)
        dest.writeString(title)
        dest.writeStringList(tags)
        dest.writeString(description)
        dest.writeString(summary)
        dest.writeInt(if (isBookmark) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feed> = object : Parcelable.Creator<Feed> {
            override fun createFromParcel(source: Parcel): Feed {
                val id = source.readLong()
                // These non-null asserts hold because every string written was non-null; a parcel
                // carrying a null here throws.
                val thumb = source.readString()!!
                val link = source.readString()!!
                val shareLink = source.readString()!!
                val publisher = parcelableCreator<Publisher>().createFromParcel(source)
                val publishedDate = source.readLong()
                val title = source.readString()!!
                val tags = source.createStringArrayList()!!
                val description = source.readString()!!
                val summary = source.readString()!!
                // Any non-zero int reads as bookmarked, matching the 1 or 0 written.
                val isBookmark = (source.readInt() != 0)

                return Feed(
                    id,
                    thumb,
                    link,
                    shareLink,
                    publisher,
                    publishedDate,
                    title,
                    tags,
                    description,
                    summary,
                    isBookmark,
                )
            }

            override fun newArray(size: Int): Array<Feed?> {
                return arrayOfNulls(size)
            }
        }
    }
}
