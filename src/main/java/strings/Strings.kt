package strings

import java.util.Locale

/** The text with its first letter in title case ("background" -> "Background"). */
fun capitalizeFirst(text: String): String =
    text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
