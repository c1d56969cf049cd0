/*
 * Carries one top-sales row, an Nft with text rank and USD volume, through a Parcel. It is written
 * and read in the fixed order nft, rank, usdVolume, so both sides must change together.
 */
package com.selrerio.android.model

import android.os.Parcel
import android.os.Parcelable
import com.selrerio.model.Nft

data class TopSaleItemUI(
    val nft: Nft,
    var rank: String,
    var usdVolume: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(nft, flags)
        out.writeString(rank)
        out.writeString(usdVolume)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopSaleItemUI> = object : Parcelable.Creator<TopSaleItemUI> {
            // All three values must be present: a null Nft or string throws at the !! instead of
            // producing a partial row.
            override fun createFromParcel(parcel: Parcel) = TopSaleItemUI(
                nft = parcel.readParcelable<Nft>(TopSaleItemUI::class.java.classLoader)!!,
                rank = parcel.readString()!!,
                usdVolume = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<TopSaleItemUI?> = arrayOfNulls(size)
        }
    }
}
