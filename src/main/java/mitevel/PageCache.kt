package mitevel

/**
 * The next live news offset per category name.
 */
object PageCache {
    val pages: MutableMap<String, Int> = mutableMapOf()
}
