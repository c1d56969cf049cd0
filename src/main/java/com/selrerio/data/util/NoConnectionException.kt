/*
 * Exception whose fixed message reports that no connection is available.
 */
package com.selrerio.data.util

class NoConnectionException : BaseException("No connection")
