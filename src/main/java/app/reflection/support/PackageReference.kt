/*
 * Represents a package-level declaration container known only by its Java class: two references
 * are equal when their classes are, asking for members throws, and the text form notes that Kotlin
 * reflection is unavailable.
 */
package app.reflection.support

import kotlin.reflect.KCallable

internal class PackageReference(private val jClass: Class<*>, moduleName: String) : JavaClassProvider {

    override val javaClass: Class<*>
        get() = jClass

    // not backed by full Kotlin reflection
    override val members: Collection<KCallable<*>>
        get() = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean =
            other is PackageReference && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
