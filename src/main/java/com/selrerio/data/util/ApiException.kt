/*
 * Exception carrying a caller-given message; toString returns only that message.
 */
package com.selrerio.data.util

class ApiException(message: String) : BaseException(message)
