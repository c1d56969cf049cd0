/*
 * One-argument function from T to V that is also callable with varargs and yields a Step of the
 * same types.
 */
package app.functions

import kotlin.jvm.functions.Function1 as l_2

interface Transformer<T, V> : SingleFunction<V>, l_2<T, V> {
    fun step(): Step<T, V>

    interface Step<T, V> : ResultFunction<V>, l_2<T, V>
}
