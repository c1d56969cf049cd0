/*
 * A function type that also reports how many parameters it takes.
 */
package app.reflection.support

internal interface FunctionWithArity<R> : Function<R> {
    val arity: Int
}
