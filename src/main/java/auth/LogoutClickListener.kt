package auth

import android.content.DialogInterface

import com.selrerio.android.googleSignInClient
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.Profile
import com.facebook.login.l_2

import analytics.ConfigHolder
import analytics.TrackingHolder

object LogoutClickListener : DialogInterface.OnClickListener {

    /**
     * Signs out of Facebook, then Google, then records the logout. The dialog and button are
     * ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        //Fb
        val loginManager = l_2.a()
        // Clears the current access token, authentication token and profile.
        AccessToken.H.d(null)
        AuthenticationToken.a(null)
        Profile.A.b(null)
        val edit = loginManager.a.edit()
        // Express login stays off for later sign-ins.
        edit.putBoolean("express_login_allowed", false)
        edit.apply()
        tc.v_2.e(te.a_2.a).b()

        // GSignIn
        (googleSignInClient.value as fa.a_2).d()





        TrackingHolder.analyticsTracker?.trackEvent(
            "log_out:complete",
            null
        )
        ConfigHolder.config?.m(
            "logout_complete",
            null
        )
    }

}
