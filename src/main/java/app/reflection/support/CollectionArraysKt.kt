/*
 * Copies a collection's elements into an array, in the manner of the JVM Collection.toArray
 * methods: the size is only a hint, so the iterator decides the final length, and the array grows
 * or is trimmed to match.
 */
package app.reflection.support

private val EMPTY: Array<Any?> = arrayOf()

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY
    val iterator = this.iterator()
    // Size and iterator can disagree if the collection changes meanwhile, so both are checked
    // before copying.
    if (!iterator.hasNext()) return EMPTY
    var index = 0
    var result: Array<Any?> = arrayOfNulls<Any?>(size)
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half, capped near the maximum array size
            var newSize = (index * 3 + 1).ushr(1)
            // Taken when the growth step fails to exceed index, which happens near Int.MAX_VALUE;
            // the size then jumps to the cap, and an array already at the cap throws. In the
            // normal case index 10 gives 15.
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) return result.copyOf(index)
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val sizeHint = array.size
    if (this.isEmpty()) {
        // Nulls the first slot so a caller can see where the empty result ends; a zero-length
        // array is left untouched.
        if (sizeHint > 0) array[0] = null
        return array
    }
    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        if (sizeHint > 0) array[0] = null
        return array
    }
    var index = 0
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (this.size <= sizeHint) array
    else java.lang.reflect.Array.newInstance(array.javaClass.componentType, this.size) as Array<Any?>
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) return if (result === array) {
                array[index] = null
                array
            } else {
                result.copyOf(index)
            }
        }
    }
}
