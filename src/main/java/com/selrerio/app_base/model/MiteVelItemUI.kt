/*
 * Models the rows of a timeline list as a sealed Parcelable hierarchy, where each row carries a
 * Long key taken from a publish date. MiteVelItem takes its key from its feed's publishedDate, and
 * TimelineItem takes its own publishedDate. A time header and an item published at the same moment
 * therefore get equal keys. Each subclass has its own CREATOR, and its read order must match its
 * writeToParcel.
 */
package com.selrerio.app_base.model

import android.os.Parcel
import android.os.Parcelable
import com.selrerio.model.MiteVel

sealed class MiteVelItemUI(val key: Long) : Parcelable {
    /**
     * Because expanded is a mutable constructor property of a data class, changing it changes
     * equals and hashCode. An item stored in a hash-based collection can then no longer be found.
     */
    data class MiteVelItem(
        val miteVel: MiteVel,
        var expanded: Boolean
    ) : MiteVelItemUI(miteVel.feed.publishedDate) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MiteVelItem> {
                // The key is not stored in the parcel; the constructor works it out again from
                // miteVel.feed.publishedDate.
                override fun createFromParcel(parcel: Parcel): MiteVelItem =
                    MiteVelItem(
                        parcel.readParcelable(MiteVelItem::class.java.classLoader)!!,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<MiteVelItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(miteVel, flags)
            parcel.writeInt(if (expanded) 1 else 0)
        }
    }

    /**
     * The key is publishedDate, the same value a MiteVelItem published at that moment would get.
     */
    data class TimelineItem(
        val publishedTime: String,
        val publishedDate: Long
    ) : MiteVelItemUI(publishedDate) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TimelineItem> {
                // Reads the String and then the Long, the same order that writeToParcel writes
                // them.
                override fun createFromParcel(parcel: Parcel): TimelineItem =
                    TimelineItem(parcel.readString()!!, parcel.readLong())

                override fun newArray(size: Int): Array<TimelineItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(publishedTime)
            parcel.writeLong(publishedDate)
        }
    }

}
