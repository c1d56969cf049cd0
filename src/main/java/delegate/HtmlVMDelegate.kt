package delegate

/**
 * Styled text from HTML, with links that open in the app.
 */
interface HtmlVMDelegate {
    fun parseHtml(text: String): CharSequence?
}
