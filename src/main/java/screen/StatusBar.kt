package screen

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** true: dark status bar icons for a light background; false: light icons for a dark one. */
fun Activity.statusBarIconLight(light: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
}
