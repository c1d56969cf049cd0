package ads

import android.app.Application

import app.init.Initializer

import com.google.android.gms.ads.MobileAds

class AdsInitializer : Initializer {
     override fun initialize(application: Application) {
         // The Mobile Ads SDK's own initialize, which the decompiled copy had inlined from the
         // SDK's internals; the callback only logs.
         MobileAds.initialize(application, AdInitCallback.instance)
     }
}
