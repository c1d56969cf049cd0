/*
 * Reads the url and page title from navigation arguments once, at creation, and forwards
 * WebVMDelegate members, such as the pageFinished flow the fragment collects, to the injected
 * delegate.
 */
package com.selrerio.android.view.contactUs

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.selrerio.android.util.IABNav
import delegate.WebVMDelegate
import navigation.navArgs

@HiltViewModel
class IABViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    webVMDelegate: WebVMDelegate,
) : ViewModel(), WebVMDelegate by webVMDelegate {

    val url: String
    val pageTitle: String

    init {
        // Both values come from the IABNav arguments in savedStateHandle and stay fixed for this
        // view model's life.
        val nav = navArgs<IABNav>(0, savedStateHandle)
        url = nav.url
        pageTitle = nav.pageTitle
    }
}
