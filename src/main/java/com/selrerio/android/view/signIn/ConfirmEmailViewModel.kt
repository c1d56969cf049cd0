/*
 * Exposes the email passed to the confirm screen as a flow that emits exactly one value.
 */
package com.selrerio.android.view.signIn

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@HiltViewModel
class ConfirmEmailViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The value is read once, when the view model is built. The !! throws if the "user_email"
     * entry is absent, so the screen must be opened with it.
     */
    val emails: Flow<String> = flowOf(savedStateHandle.get<String>("user_email")!!)
}
