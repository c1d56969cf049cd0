/*
 * Defines three parcelable navigation targets: a full publisher model, a tag string or a publisher
 * id string. Each case writes exactly one value in writeToParcel, and its CREATOR reads that same
 * value back, so the two must stay paired. Reads use !!, so a parcel holding null in that slot
 * throws instead of producing a half-built target.
 */
package com.selrerio.android.util

import android.os.Parcel
import android.os.Parcelable

sealed interface PublisherNav : Parcelable {

    class Publisher(val publisher: com.selrerio.model.Publisher) : PublisherNav {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(publisher, flags)
        }

        companion object CREATOR : Parcelable.Creator<Publisher> {
            /**
             * The class loader is passed so the parcel can instantiate the model class it finds
             * recorded there.
             */
            override fun createFromParcel(parcel: Parcel): Publisher = Publisher(
                publisher = parcel.readParcelable<com.selrerio.model.Publisher>(Publisher::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Publisher?> = arrayOfNulls(size)
        }
    }

    class Tag(val tag: String) : PublisherNav {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(tag)
        }

        companion object CREATOR : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag = Tag(
                tag = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }

    class PublisherId(val id: String) : PublisherNav {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<PublisherId> {
            /**
             * Reads the single string written above; a mismatched parcel would throw here at the
             * !!.
             */
            override fun createFromParcel(parcel: Parcel): PublisherId = PublisherId(
                id = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PublisherId?> =
                arrayOfNulls(size)
        }
    }
}
