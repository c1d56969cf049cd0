/*
 * A single nullable string slot with a way to reset it.
 */
package app.common

interface StringStore {
    var value: String?
    fun clear()
}
