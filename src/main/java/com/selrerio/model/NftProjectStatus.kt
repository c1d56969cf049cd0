/*
 * Models a project's status as a sealed set of three cases, and each case is its own Parcelable
 * with its own CREATOR. New and Live parcel only their id. Ended is a singleton with no data that
 * reports id 0. Callers such as NftGiveaway use writeParcelable and readParcelable, which record
 * the concrete class so the matching CREATOR is found on read.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable

sealed class NftProjectStatus : Parcelable {
    abstract val id: Long

    class New(override val id: Long): NftProjectStatus() {
        private constructor(parcel: Parcel) : this(
            parcel.readLong()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
        }

        /**
         * Returns only the case name and leaves out the id.
         */
        override fun toString(): String = "New"

        companion object CREATOR : Parcelable.Creator<New> {
            override fun createFromParcel(parcel: Parcel): New = New(parcel)

            override fun newArray(size: Int): Array<New?> = arrayOfNulls(size)
        }
    }

    class Live(override val id: Long): NftProjectStatus() {
        private constructor(parcel: Parcel) : this(
            parcel.readLong()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
        }

        override fun toString(): String = "Live"

        companion object CREATOR : Parcelable.Creator<Live> {
            override fun createFromParcel(parcel: Parcel): Live = Live(parcel)

            override fun newArray(size: Int): Array<Live?> = arrayOfNulls(size)
        }
    }

    object Ended: NftProjectStatus() {
        override val id: Long
            get() = 0

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder int, and the creator reads and discards it, so the reads stay
            // balanced with the writes.
            out.writeInt(1)
        }

        override fun toString(): String = "Ended"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Ended> {
            override fun createFromParcel(parcel: Parcel): Ended {
                // Consume the marker written by writeToParcel
                parcel.readInt()
                return Ended
            }

            override fun newArray(size: Int): Array<Ended?> = arrayOfNulls(size)
        }
    }
}
