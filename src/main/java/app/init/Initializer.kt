package app.init

import android.app.Application

/**
 * One step of the app's start, run by App.onCreate through AppInitializers.
 */
interface Initializer {
    fun initialize(application: Application)
}
