/*
 * Root exception type whose toString returns only the message, without the class name.
 */
package com.selrerio.data.util

open class BaseException(override val message: String) : Exception(message) {
    override fun toString(): String {
        return message
    }
}
