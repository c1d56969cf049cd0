/*
 * Carries one top-traders row, an NftTrader with preformatted rank, address, volume and amount
 * strings, through a Parcel. writeToParcel and createFromParcel share one field order, so adding
 * or moving a field means editing both.
 */
package com.selrerio.android.model

import android.os.Parcel
import android.os.Parcelable
import com.selrerio.model.NftTrader

data class TopTraderItemUI(
    val trader: NftTrader,
    var rank: String,
    var address: String,
    var volume: String,
    var amount: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order: trader, rank, address, volume, amount. createFromParcel reads back in exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(trader, flags)
        out.writeString(rank)
        out.writeString(address)
        out.writeString(volume)
        out.writeString(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopTraderItemUI> = object : Parcelable.Creator<TopTraderItemUI> {
            // Every field is required: a null trader or string throws at the !!.
            override fun createFromParcel(parcel: Parcel) = TopTraderItemUI(
                trader = parcel.readParcelable<NftTrader>(TopTraderItemUI::class.java.classLoader)!!,
                rank = parcel.readString()!!,
                address = parcel.readString()!!,
                volume = parcel.readString()!!,
                amount = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TopTraderItemUI?> = arrayOfNulls(size)
        }
    }
}
