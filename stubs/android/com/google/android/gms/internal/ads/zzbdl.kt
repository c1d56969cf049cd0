// Stand-in for the Mobile Ads SDK's ad size parcel (see ../../ads/MobileAds.kt), under the name the
// SDK gives it: the first of the requested sizes, or fluid.
package com.google.android.gms.internal.ads

import android.content.Context
import com.google.android.gms.ads.AdSize

@Suppress("ClassName")
class zzbdl(context: Context, sizes: Array<AdSize>) {
    @JvmField
    val B: Boolean = sizes.firstOrNull()?.isFluid == true

    @JvmField
    val x: Int = sizes.firstOrNull()?.width ?: 0

    @JvmField
    val b: Int = sizes.firstOrNull()?.height ?: 0
}
