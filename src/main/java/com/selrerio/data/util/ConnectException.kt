/*
 * Exception with a fixed connection-failure message, printed without its class name.
 */
package com.selrerio.data.util

class ConnectException : BaseException("Can't connect to server")
