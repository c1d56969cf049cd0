/*
 * Exception with a fixed timeout message; each construction makes a new instance.
 */
package com.selrerio.data.util

class TimeoutException : BaseException("Connection timed out")
