package result

/**
 * Outcome of a call: Success carries the data, Error the exception that ended it.
 */
sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>()
    data class Error(val exception: Exception) : Result2<Nothing>()
}

// Null for an Error.
fun <T> Result2<T>.getValueOrNull(): T? = (this as? Result2.Success)?.data

// An Error's exception is thrown.
fun <T> Result2<T>.getOrThrow(): T = when (this) {
    is Result2.Success -> data
    is Result2.Error -> throw exception
}

// An Error passes through unchanged.
inline fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> = when (this) {
    is Result2.Success -> Result2.Success(transform(data))
    is Result2.Error -> this
}

// True for a Success whose data is not null.
fun Result2<*>.hasValue(): Boolean = (this as? Result2.Success)?.data != null
