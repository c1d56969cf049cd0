/*
 * Declared as an object, so every use shares one instance with a fixed generic message.
 */
package com.selrerio.data.util

object UnknownException : BaseException("Something went wrong")
