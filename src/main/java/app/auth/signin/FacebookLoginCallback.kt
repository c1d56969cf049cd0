/*
 * Receives the outcome of a Facebook login and passes it on to Firebase. Cancel and error each
 * show the fragment's failure toast and log the event. Success turns the access token into a
 * Firebase credential and signs in with the fragment's auth. The result of that sign-in goes to
 * SignInResultCallback, which is given the fragment and the value 1.
 */
package app.auth.signin

import logging.LogHelper
import com.selrerio.android.view.login.FirebaseAuthenticateFragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider

class FacebookLoginCallback(
    private val fragment: FirebaseAuthenticateFragment
) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        fragment.showLoginFailedToast()
        LogHelper.log("facebook:onCancel")
    }

    override fun onError(error: FacebookException) {
        fragment.showLoginFailedToast()
        LogHelper.log("facebook:onError $error")
    }

    override fun onSuccess(result: LoginResult) {
        LogHelper.log("facebook:onSuccess:$result")
        val accessToken = result.accessToken
        LogHelper.log("handleFacebookAccessToken:$accessToken")

        // The loading dialog is shown before the asynchronous sign-in starts.
        fragment.showLoadingDialog()

        val token = accessToken.token
        val credential = FacebookAuthProvider.getCredential(token)

        fragment.auth.signInWithCredential(credential).addOnCompleteListener(SignInResultCallback(fragment, 1))
    }
}
