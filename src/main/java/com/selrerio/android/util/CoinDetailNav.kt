package com.selrerio.android.util

import android.os.Parcel
import android.os.Parcelable
import com.selrerio.model.Coin

class CoinDetailNav(val coin: Coin) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(coin, flags)
    }

    companion object CREATOR : Parcelable.Creator<CoinDetailNav> {
        override fun createFromParcel(parcel: Parcel): CoinDetailNav = CoinDetailNav(
            coin = parcel.readParcelable<Coin>(CoinDetailNav::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<CoinDetailNav?> = arrayOfNulls(size)
    }
}
