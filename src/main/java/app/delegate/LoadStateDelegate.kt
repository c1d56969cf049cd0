package app.delegate

/**
 * What a screen with a single load asks of its view model: try again after an error, reload, and
 * stop the loads when it goes away.
 */
interface LoadStateDelegate {
    fun retry()

    fun refresh()

    fun cancelScope()
}
