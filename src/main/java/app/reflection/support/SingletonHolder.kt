/*
 * An empty singleton object with no members of its own.
 */
package app.reflection.support

object SingletonHolder
