package com.selrerio.android.view.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import args.NavArgsHelper
import com.selrerio.android.model.Login
import com.selrerio.android.model.LoginBSMode

class FirebaseAuthenticateViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The cast throws if argument 0 is not a Login.
     */
    val login: Login = NavArgsHelper.requireArg(0, savedStateHandle) as Login

    /**
     * Any mode other than login is treated as sign-up.
     */
    val isLoginMode: Boolean
        get() = login.loginBSMode == LoginBSMode.login
}
