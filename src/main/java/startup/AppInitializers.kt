package startup

import ads.AdsInitializer
import app.init.Initializer
import javax.inject.Inject

/**
 * The initializers App.onCreate runs, in this order, before anything else of the start.
 */
class AppInitializers @Inject constructor() {
    val initializers: List<Initializer> = listOf(AdsInitializer(), AnalyticsInitializer())
}
