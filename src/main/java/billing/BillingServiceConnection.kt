/*
 * Turns the binder handed over when the in-app billing service connects into a service object,
 * through a reflective call to the Stub's asInterface, and stores it in BillingHelper.service for
 * other billing code to use.
 */
package billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import safety.CrashGuard
import sdk.FacebookLogging

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = FacebookLogging.getContext()
        // Stays null when CrashGuard has disabled the reflection or the call throws, so
        // BillingHelper.service is then set to null.
        var billingService: Any? = null
        // Obtains the billing service interface through reflection, guarded against crashes
        if (!CrashGuard.isDisabled(BillingReflection::class.java)) {
            try {
                billingService = BillingReflection.invokeStatic(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any>(service)
                )
            } catch (e: Throwable) {
                CrashGuard.handle(e, BillingReflection::class.java)
            }
        }
        BillingHelper.service = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
