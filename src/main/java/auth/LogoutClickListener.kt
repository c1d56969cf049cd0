package auth

import android.content.DialogInterface

import com.selrerio.android.googleSignInClient
import com.facebook.login.LoginManager
import com.google.firebase.Firebase
import com.google.firebase.auth.auth

import analytics.ConfigHolder
import analytics.TrackingHolder

object LogoutClickListener : DialogInterface.OnClickListener {

    /**
     * Signs out of Facebook, then Google, then records the logout. The dialog and button are
     * ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        //Fb
        // Clears the current access token, authentication token and profile, and keeps express
        // login off for later sign-ins.
        LoginManager.getInstance().logOut()
        Firebase.auth.signOut()

        // GSignIn
        googleSignInClient.signOut()





        TrackingHolder.analyticsTracker?.trackEvent(
            "log_out:complete",
            null
        )
        ConfigHolder.config?.logEvent(
            "logout_complete",
            null
        )
    }

}
