package ads

import android.app.Application
import android.os.RemoteException

import java.util.Objects

import ads2.it0
import ads2.ki
import ads2.l00
import ads2.pl
import ads2.tk
import ads2.uk
import ads2.ut
import ads2.vl

import app.init.Initializer

import u9.g_2
import u9.q0_2

class AdsInitializer : Initializer {
     override fun initialize(application: Application) {
         val initializeCallback = AdInitCallback
         val settingManager = uk.a()
         // All checks and changes to the manager's flags happen under this lock, so only one
         // caller ever reaches the setup branch.
         synchronized(settingManager.b) {
             // While d is set, callers only queue their callback.
             if (settingManager.d) {
                 uk.a().a.add(initializeCallback)
             } else if (settingManager.e) {
                 initializeCallback.onAdInitComplete(settingManager.c())
             } else {
                 // Set before setup starts, so callers arriving meanwhile fall into the queueing
                 // branch.
                 settingManager.d = true
                 uk.a().a.add(initializeCallback)
                 try {
                     if (it0.c == null) {
                         it0.c = it0()
                     }
                     it0.c.c(application, null)
                     settingManager.d(application)
                     settingManager.c.U3(tk(settingManager))
                     settingManager.c.Z3(ut())
                     settingManager.c.b()
                     settingManager.c.r1(null, ua.b_2<Any>(null))
                     Objects.requireNonNull(settingManager.f)
                     Objects.requireNonNull(settingManager.f)
                     vl.a(application)
                     val flag: pl<Boolean> = vl.i3
                     val equals: Boolean? = ki.d.c.a(flag)
                     // The flag lookup must not return null; a null throws here.
                     if (!equals!!) {
                         // Completion is posted from here only when b() does not end in "0".
                         if (!settingManager.b().endsWith("0")) {
                             q0_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                             settingManager.g = it0(settingManager)
                             l00.b.post(g_2(settingManager, initializeCallback))
                         }
                     }
                 } catch (e: RemoteException) {
                     q0_2.j("MobileAdsSettingManager initialization failed", e);
                 }
             }
         }
     }
}
