package delegate

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Loading state of a WebView page; eventFlow emits when the page fails for lack of a network.
 */
interface WebVMDelegate {
    val pageFinished: StateFlow<Boolean>

    val eventFlow: SharedFlow<Unit>

    fun onProgressChanged(newProgress: Int)

    fun onPageFinished()

    fun onReceivedError(errorMessage: String)
}
