/*
 * Holds one historical price sample for a coin, with optional volume and market cap, and lets it
 * pass through an Android Parcel and a diff list keyed by timestamp. writeToParcel emits fields in
 * a fixed order and CREATOR reads them back in that same order, so both sides must change
 * together.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import app.ui.diff.Identifiable

data class CoinHistoricalPrice(
    val usdPrice: Double,
    val volume24h: Double?,
    val marketCap: Double?,
    val timeStamp: Date
) : Parcelable, Identifiable {
    /**
     * The list identity comes from the timestamp text alone, so two samples whose dates print
     * alike share one uuid.
     */
    override val uuid: String
        get() = this.timeStamp.toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(usdPrice)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = value follows)
        if (volume24h == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(volume24h)
        }
        if (marketCap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(marketCap)
        }
        out.writeSerializable(timeStamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinHistoricalPrice> =
            object : Parcelable.Creator<CoinHistoricalPrice> {
                override fun createFromParcel(source: Parcel): CoinHistoricalPrice {
                    val usdPrice = source.readDouble()
                    // Each read takes the presence flag first and only then the double; a null
                    // volume writes just 0, so the next readInt already belongs to marketCap.
                    val volume24h = if (source.readInt() == 0) null else source.readDouble()
                    val marketCap = if (source.readInt() == 0) null else source.readDouble()
                    val timeStamp = source.readSerializable() as Date
                    return CoinHistoricalPrice(usdPrice, volume24h, marketCap, timeStamp)
                }

                override fun newArray(size: Int): Array<CoinHistoricalPrice?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
