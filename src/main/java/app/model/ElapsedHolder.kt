/*
 * Wraps one elapsed Long. It is not a data class, so equality is by identity.
 */
package app.model

class ElapsedHolder(val elapsed: Long) {

}
