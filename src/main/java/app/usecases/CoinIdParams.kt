/*
 * Holds a single immutable Long id as one parameter object.
 */
package app.usecases

class CoinIdParams(val id: Long)
