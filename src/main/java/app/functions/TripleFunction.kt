/*
 * Two-argument function from D and E to V that is also callable with varargs and produces a Step
 * of matching types.
 */
package app.functions

import kotlin.jvm.functions.Function2 as p_2

interface TripleFunction<D, E, V> : SingleFunction<V>, p_2<D, E, V> {
    fun step(): Step<D, E, V>

    interface Step<D, E, V> : ResultFunction<V>, p_2<D, E, V>
}
