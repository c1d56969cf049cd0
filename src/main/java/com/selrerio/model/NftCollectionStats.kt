/*
 * Carries trading, price and ownership statistics for an NFT collection. Every field defaults to
 * zero, so an empty constructor call is valid and kotlinx.serialization input that lacks a key
 * decodes that field to 0. Parcelable support writes the nineteen fields in declaration order, and
 * CREATOR passes the reads positionally to the constructor, so both lists must keep the same order
 * and the same Int or Double type per field.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
data class NftCollectionStats(
    val oneDayVolume: Double = 0.0,
    val oneDayChange: Double = 0.0,
    val oneDaySales: Int = 0,
    val oneDayAvgPrice: Double = 0.0,
    val sevenDayVolume: Double = 0.0,

    val sevenDayChange: Double = 0.0,

    val sevenDayAvgPrice: Double = 0.0,

    val thirtyDayVolume: Double = 0.0,

    val thirtyDayChange: Double = 0.0,

    val thirtyDayAvgPrice: Double = 0.0,

    val totalSales: Int = 0,

    val totalSupply: Int = 0,

    val count: Int = 0,

    val numOfOwners: Int = 0,

    val avgPrice: Double = 0.0,

    val numOfReports: Int = 0,

    val marketCap: Double = 0.0,

    val floorPrice: Double = 0.0,

    val totalVolume: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The six Int fields (oneDaySales, totalSales, totalSupply, count, numOfOwners, numOfReports)
     * use writeInt and the other thirteen use writeDouble; swapping one type or position shifts
     * every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(this.oneDayVolume)
        out.writeDouble(this.oneDayChange)
        out.writeInt(this.oneDaySales)
        out.writeDouble(this.oneDayAvgPrice)
        out.writeDouble(this.sevenDayVolume)
        out.writeDouble(this.sevenDayChange)
        out.writeDouble(this.sevenDayAvgPrice)
        out.writeDouble(this.thirtyDayVolume)
        out.writeDouble(this.thirtyDayChange)
        out.writeDouble(this.thirtyDayAvgPrice)
        out.writeInt(this.totalSales)
        out.writeInt(this.totalSupply)
        out.writeInt(this.count)
        out.writeInt(this.numOfOwners)
        out.writeDouble(this.avgPrice)
        out.writeInt(this.numOfReports)
        out.writeDouble(this.marketCap)
        out.writeDouble(this.floorPrice)
        out.writeDouble(this.totalVolume)
    }

    companion object CREATOR : Parcelable.Creator<NftCollectionStats> {
        override fun createFromParcel(parcel: Parcel): NftCollectionStats {
            // Arguments are positional, so the k-th read fills the k-th constructor parameter; for
            // example, the third read is readInt because oneDaySales is the third field and was
            // written with writeInt.
            return NftCollectionStats(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        /**
         * Returns an all-null array of the requested size, which the Parcelable framework fills
         * afterward.
         */
        override fun newArray(size: Int): Array<NftCollectionStats?> {
            return arrayOfNulls(size)
        }
    }
}
