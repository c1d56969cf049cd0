/*
 * Exposes the screen's Login navigation argument, read once from the SavedStateHandle, and whether
 * it asks for login rather than signup.
 */
package com.selrerio.android.view.login

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import navigation.navArgs
import com.selrerio.android.model.Login
import com.selrerio.android.model.LoginBSMode

@HiltViewModel
class FirebaseAuthenticateViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    val login: Login = navArgs(0, savedStateHandle)

    /**
     * Recomputed on each access from login.loginBSMode.
     */
    val isLoginMode: Boolean
        get() = login.loginBSMode == LoginBSMode.login
}
