/*
 * Holds one requirement for entering a giveaway and writes it to a Parcel as five strings, which
 * the private constructor reads back in the same order. NftGiveaway calls writeToParcel and
 * createFromParcel on it directly, one record after another.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.diff.Identifiable

data class NftGiveawayParticipateCondition(
    val ctaDisplay: String,
    val name: String,
    val url: String,
    val type: NftGiveawayParticipateConditionType,
    val value: String?
) : Parcelable, Identifiable {
    /**
     * Diffing identity is the name, so two conditions with the same name count as the same item.
     */
    override val uuid: String
        get() = name

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        NftGiveawayParticipateConditionType.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ctaDisplay)
        out.writeString(name)
        out.writeString(url)
        // The type is stored by constant name, and valueOf throws IllegalArgumentException when no
        // constant has that name.
        out.writeString(type.name)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<NftGiveawayParticipateCondition> {
        override fun createFromParcel(parcel: Parcel) =
            NftGiveawayParticipateCondition(parcel)

        override fun newArray(size: Int): Array<NftGiveawayParticipateCondition?> =
            arrayOfNulls(size)
    }
}
