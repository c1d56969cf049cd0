/*
 * Joins the vararg invoke contract with Kotlin's Function marker type for result R.
 */
package app.functions

import kotlin.Function as a_2

interface ResultFunction<R> : VarargFunction<R>, a_2<R>
