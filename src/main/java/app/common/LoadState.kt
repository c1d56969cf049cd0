/*
 * Models a load as loading, failed or finished, and each state carries whether the data is empty.
 * Only Finished.Complete passes true as complete to the base. Incomplete and Complete are plain
 * classes with hand-written equality that compares isEmpty alone, so two instances with the same
 * flag are equal.
 */
package app.common

sealed class LoadState(complete: Boolean, open val isEmpty: Boolean) {
    data class Loading(override val isEmpty: Boolean) : LoadState(false, isEmpty)

    data class Error(val error: Throwable, override val isEmpty: Boolean) : LoadState(false, isEmpty)

    sealed class Finished(complete: Boolean, isEmpty: Boolean) :
        LoadState(complete, isEmpty) {
        class Incomplete(override val isEmpty: Boolean) : Finished(false, isEmpty) {
            override fun equals(other: Any?) = other is Incomplete && isEmpty == other.isEmpty
            override fun hashCode(): Int {
                // The hash is 1 for empty and 0 otherwise, which keeps equal objects on equal
                // hashes.
                return if (isEmpty) 1 else 0
            }

            override fun toString() = "Incomplete(isEmpty=$isEmpty)"
        }

        class Complete(override val isEmpty: Boolean) : Finished(true, isEmpty) {
            override fun equals(other: Any?) = other is Complete && isEmpty == other.isEmpty
            override fun hashCode(): Int {
                return if (isEmpty) 1 else 0
            }

            override fun toString() = "Complete(isEmpty=$isEmpty)"
        }
    }
}
