/*
 * Hilt view model that exposes the injected UserVMDelegate's members by delegation and reads a
 * String navigation argument as the source passed to the login pages.
 */
package com.selrerio.android.view.login

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import delegate.UserVMDelegate
import navigation.navArgs

@HiltViewModel
class LoginBSViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userVMDelegate: UserVMDelegate
) : ViewModel(), UserVMDelegate by userVMDelegate {
  val source = navArgs<String>(0, savedStateHandle)
}
