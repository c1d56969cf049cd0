/*
 * Base contract in which an operator invoke takes any number of nullable arguments and returns R.
 */
package app.functions

interface VarargFunction<R> {
    operator fun invoke(vararg args: Any?): R
}
