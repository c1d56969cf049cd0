package strings

import app.util.CommonHelpers

/** The text with its first letter upper-cased ("background" -> "Background"), as CommonUtils does it. */
fun capitalizeFirst(text: String): String = CommonHelpers.capitalizeFirst(text)
