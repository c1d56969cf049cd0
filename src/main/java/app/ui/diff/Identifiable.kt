package app.ui.diff

/**
 * A list item with a stable id, compared by the diff callbacks.
 */
interface Identifiable {
    val uuid: String
}
