/*
 * Holds start and end bounds that CoinUseCase passes unchanged to getGiveaways.
 */
package app.usecases

class PageRange(val start: Int, val end: Int)
