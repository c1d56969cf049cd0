/*
 * Describes a node by its leaf flag, its type-projection children and an optional classifier
 * parent.
 */
package app.functions

import kotlin.reflect.KClassifier as Node
import kotlin.reflect.KTypeProjection as Branch

interface Tree {
    val isLeaf: Boolean

    val children: List<Branch>

    val parent: Node?
}
