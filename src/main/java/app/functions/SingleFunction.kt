/*
 * Narrows VarargFunction to a single result type V and adds no members.
 */
package app.functions

interface SingleFunction<V> : VarargFunction<V>
