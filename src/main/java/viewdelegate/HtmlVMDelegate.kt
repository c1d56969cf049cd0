package viewdelegate

/**
 * Turns an HTML text into styled text with tappable links; implemented by HtmlVMDelegateImpl.
 */
interface HtmlVMDelegate {
    fun parseHtml(text: String): CharSequence?
}
