/*
 * Keeps the string in a field, so it lasts only as long as this instance.
 */
package app.common

class MemoryStringStore : StringStore{
    override var value:String? = null

    override fun clear() {
        value = null
    }
}
