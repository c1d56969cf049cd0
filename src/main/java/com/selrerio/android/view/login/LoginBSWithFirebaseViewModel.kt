/*
 * Holds the Login passed as navigation arguments and publishes page addresses for the fragment to
 * open. Each click handler launches in viewModelScope and emits one URL on a shared flow with no
 * replay, so a URL emitted while nothing collects is not kept for a later collector.
 */
package com.selrerio.android.view.login

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import navigation.navArgs
import com.selrerio.android.model.Login
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginBSWithFirebaseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val login: Login = navArgs(0, savedStateHandle)

    private val urlChannel = MutableSharedFlow<String>()
    val urlFlow: SharedFlow<String> = urlChannel

    fun onPrivacyPolicyClick() {
        viewModelScope.launch {
            val domain =
                (if ("prod" == "prod") "https://portal.example/" else "https://dev.portal.example/") + "privacy"
            urlChannel.emit(domain)
        }
    }

    /**
     * Same as onPrivacyPolicyClick, but for the terms page.
     */
    fun onTermOfUseClick() {
        viewModelScope.launch {
            val domain =
                (if ("prod" == "prod") "https://portal.example/" else "https://dev.portal.example/") + "terms"
            urlChannel.emit(domain)
        }
    }
}
