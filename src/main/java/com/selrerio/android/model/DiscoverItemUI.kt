/*
 * Parcelable UI models for three ranked tables, each holding a list of entries plus a
 * time-duration label. Each subclass writes the list size, then every entry through the entry's
 * own writeToParcel, then the label. Its CREATOR reads those fields back in the same order, so
 * writeToParcel and createFromParcel must always change together.
 */
package com.selrerio.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over DiscoverItemUI can cover exactly the three table kinds declared here.
 */
sealed class DiscoverItemUI : Parcelable {
    data class TopSellerTable(
        val topSellers: List<TopTraderItemUI>,
        val timeDuration: String
    ) : DiscoverItemUI() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The size prefix is the only thing that tells createFromParcel how many entries
            // follow, because entries carry no separators.
            out.writeInt(topSellers.size)
            topSellers.forEach { it.writeToParcel(out, flags) }
            out.writeString(timeDuration)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<TopSellerTable> {
            override fun createFromParcel(parcel: Parcel): TopSellerTable {
                // Example: a table with 3 sellers reads the int 3, then three TopTraderItemUI
                // records, then the label; reading in any other order would misalign every later
                // field.
                val topSellersSize = parcel.readInt()
                val topSellers = ArrayList<TopTraderItemUI>(topSellersSize)
                repeat(topSellersSize) {
                    topSellers += TopTraderItemUI.CREATOR.createFromParcel(parcel)
                }
                // The label is read last because writeToParcel wrote it after all entries;
                // readString()!! throws if a null string is found there.
                return TopSellerTable(
                    topSellers = topSellers,
                    timeDuration = parcel.readString()!!,
                )
            }
            /**
             * newArray lets the platform build typed arrays when unparcelling arrays of this type.
             */
            override fun newArray(size: Int): Array<TopSellerTable?> = arrayOfNulls(size)
        }
    }

    data class TopBuyerTable(
        val topBuyers: List<TopTraderItemUI>,
        val timeDuration: String
    ) : DiscoverItemUI() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(topBuyers.size)
            topBuyers.forEach { it.writeToParcel(out, flags) }
            out.writeString(timeDuration)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<TopBuyerTable> {
            /**
             * Same layout as TopSellerTable with the same entry type, so the bytes of a seller
             * table and a buyer table are identical and only the CREATOR chosen by the reader
             * tells them apart.
             */
            override fun createFromParcel(parcel: Parcel): TopBuyerTable {
                val topBuyersSize = parcel.readInt()
                val topBuyers = ArrayList<TopTraderItemUI>(topBuyersSize)
                repeat(topBuyersSize) {
                    topBuyers += TopTraderItemUI.CREATOR.createFromParcel(parcel)
                }
                return TopBuyerTable(
                    topBuyers = topBuyers,
                    timeDuration = parcel.readString()!!,
                )
            }
            override fun newArray(size: Int): Array<TopBuyerTable?> = arrayOfNulls(size)
        }
    }

    data class TopMintTable(
        val topMints: List<TopMintItemUI>,
        val timeDuration: String
    ) : DiscoverItemUI() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(topMints.size)
            topMints.forEach { it.writeToParcel(out, flags) }
            out.writeString(timeDuration)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<TopMintTable> {
            /**
             * Same layout again, but each entry is read through TopMintItemUI.CREATOR, so its
             * records must come from TopMintItemUI.writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): TopMintTable {
                val topMintsSize = parcel.readInt()
                val topMints = ArrayList<TopMintItemUI>(topMintsSize)
                repeat(topMintsSize) {
                    topMints += TopMintItemUI.CREATOR.createFromParcel(parcel)
                }
                return TopMintTable(
                    topMints = topMints,
                    timeDuration = parcel.readString()!!,
                )
            }
            override fun newArray(size: Int): Array<TopMintTable?> = arrayOfNulls(size)
        }
    }
}
