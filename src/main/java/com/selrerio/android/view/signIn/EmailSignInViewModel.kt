/*
 * Carries an entered email from whatever calls navigateConfirmEmail to the collector in
 * EmailSignInActivity.
 */
package com.selrerio.android.view.signIn

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EmailSignInViewModel @Inject constructor() : ViewModel() {

    /**
     * This flow has no replay or buffer. An email emitted while nothing collects is lost;
     * otherwise emit suspends until the collector takes it.
     */
    val emailChannel = MutableSharedFlow<String>()

    val emailFlow: SharedFlow<String> = emailChannel.asSharedFlow()

    fun navigateConfirmEmail(email: String){
        viewModelScope.launch {
            emailChannel.emit(email)
        }
    }
}
