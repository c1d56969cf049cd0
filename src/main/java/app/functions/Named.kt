/*
 * Combines annotated-element and classifier reflection types with a name and a redeclared
 * hashCode.
 */
package app.functions

import kotlin.reflect.KAnnotatedElement as Element
import kotlin.reflect.KClassifier as Node

interface Named<T> : Element, Node {
    val name: String

    override fun hashCode(): Int
}
