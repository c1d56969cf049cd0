/*
 * Sealed set of article body blocks, either an image or a text, each parcelable with its own
 * CREATOR. Image stores each optional size as a flag int followed by the value, so that null and a
 * real number stay distinct, while Text writes only its content string.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable

sealed class ArticleBody : Parcelable {
    data class Image(
        val thumb: String,
        val width: Int?,
        val height: Int?
    ) : ArticleBody() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(thumb)
                // Flag 0 means null and nothing follows; flag 1 is followed by the value, so a
                // width of 320 writes 1 and then 320.
                if (width == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(width)
                }
                if (height == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(height)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
                // Reads must follow the write order of thumb, width flag and value, then height
                // flag and value; each flag is read first, and its value is read only when the
                // flag is not 0.
                override fun createFromParcel(parcel: Parcel) =
                    Image(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                override fun newArray(size: Int) = arrayOfNulls<Image>(size)
            }
        }
    }

    data class Text(val content: String) : ArticleBody() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(content)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel) = Text(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Text>(size)
            }
        }
    }
}
