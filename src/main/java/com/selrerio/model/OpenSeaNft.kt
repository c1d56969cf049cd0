/*
 * Describes one item by its id, with an optional last sale, an optional list of sell orders and an
 * optional owner, and flattens that tree into an Android Parcel. writeToParcel writes each
 * nullable part behind an int flag. The Parcel constructor reads the same flags in the same order.
 * Nested parts are handed to their own Parcelable code.
 */
package com.selrerio.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.ui.diff.Identifiable

@Serializable
data class OpenSeaNft(
    val id: String,
    val lastSale: OpenSeaNftLastSale? = null,
    val sellOrders: List<OpenSeaNftSellOrder>? = null,
    val owner: OpenSeaNftOwner? = null,
) : Parcelable, Identifiable {
    // Each nullable value is preceded by a flag: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        lastSale = if (parcel.readInt() == 0) null else OpenSeaNftLastSale.CREATOR.createFromParcel(parcel),
        sellOrders = if (parcel.readInt() == 0) null else ArrayList<OpenSeaNftSellOrder>().apply {
            // The list is stored as a count followed by that many entries. A null list is stored
            // as flag 0, while an empty list is stored as flag 1 with a count of 0.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<OpenSeaNftSellOrder>().createFromParcel(parcel))
            }
        },
        owner = if (parcel.readInt() == 0) null else parcelableCreator<OpenSeaNftOwner>().createFromParcel(parcel)
    )

    /**
     * The diffing interface uses the id as the identity, so two items with equal ids count as the
     * same entry.
     */
    override val uuid: String
        get() = id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (lastSale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastSale.writeToParcel(parcel, flags)
        }
        if (sellOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sellOrders.size)
            for (order in sellOrders) {
                order.writeToParcel(parcel, flags)
            }
        }
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OpenSeaNft> {
        override fun createFromParcel(parcel: Parcel) = OpenSeaNft(parcel)

        override fun newArray(size: Int) = arrayOfNulls<OpenSeaNft?>(size)
    }
}
