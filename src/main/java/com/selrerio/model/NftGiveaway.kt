/*
 * Flattens one giveaway into a Parcel and rebuilds it from the same field order, so writeToParcel
 * and the private constructor must change together. The status goes through its own Parcelable,
 * and the conditions are written with a count first and then handed to
 * NftGiveawayParticipateCondition's own parcel code.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.diff.Identifiable
import java.util.Date

data class NftGiveaway(
    val id: Long,
    val image: String,
    val title: String,
    val description: String,
    val startDate: Date,
    val endDate: Date,
    val winnerLink: String,
    val status: NftProjectStatus,
    val participateConditions: List<NftGiveawayParticipateCondition>,
    val isParticipated: Boolean
) : Parcelable, Identifiable {
    /**
     * Reads fields in the exact order writeToParcel wrote them, and each !! throws if a string
     * slot held null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        parcel.readParcelable(NftGiveaway::class.java.classLoader)!!,
        mutableListOf<NftGiveawayParticipateCondition>().apply {
            // Reads the count, then consumes that many condition records. For example, a count of
            // 2 reads two records before the participation flag.
            repeat(parcel.readInt()) {
                add(NftGiveawayParticipateCondition.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override val uuid: String
        get() = id.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(image)
        out.writeString(title)
        out.writeString(description)
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        out.writeString(winnerLink)
        out.writeParcelable(status, flags)
        out.writeInt(participateConditions.size)
        participateConditions.forEach { it.writeToParcel(out, flags) }
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (isParticipated) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NftGiveaway> {
        override fun createFromParcel(parcel: Parcel) = NftGiveaway(parcel)

        override fun newArray(size: Int): Array<NftGiveaway?> = arrayOfNulls(size)
    }
}
