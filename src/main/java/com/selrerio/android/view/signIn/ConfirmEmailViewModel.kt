package com.selrerio.android.view.signIn

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ConfirmEmailViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Throws if the arguments lack "user_email"; this key must match the one EmailSignInActivity
     * puts in the bundle.
     */
    val emails: Flow<String> = flowOf(savedStateHandle.get<String>("user_email")!!)
}
