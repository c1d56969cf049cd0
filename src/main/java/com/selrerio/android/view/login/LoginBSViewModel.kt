package com.selrerio.android.view.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import delegates.UserVMDelegate
import savedstate.SavedStateHelper

class LoginBSViewModel(
    savedStateHandle: SavedStateHandle,
    private val userVMDelegate: UserVMDelegate
) : ViewModel(), UserVMDelegate by userVMDelegate {
  /**
   * Read from the saved state handle, so both pages receive one source.
   */
  val source = SavedStateHelper.read<String>(0, savedStateHandle)
}
