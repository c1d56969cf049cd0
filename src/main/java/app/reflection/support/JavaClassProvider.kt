/*
 * A Kotlin declaration container that also exposes its backing Java class.
 */
package app.reflection.support

import kotlin.reflect.KDeclarationContainer

internal interface JavaClassProvider : KDeclarationContainer {
    val javaClass: Class<*>
}
