package helper

import android.app.Activity
import screen.statusBarIconLight

/** Same as [statusBarIconLight]: true gives dark icons for a light status bar. */
fun Activity.toggleStatusBarTheme(light: Boolean) = statusBarIconLight(light)
