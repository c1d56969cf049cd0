package app.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Hides an image that has nothing to show; recycled rows call [enableImage] to bring it back. */
fun ImageView.disableImage() {
    setImageDrawable(null)
    visibility = View.GONE
}

fun ImageView.enableImage() {
    visibility = View.VISIBLE
}

/** Shows an already formatted value (a price, a volume). */
fun TextView.setValueText(value: String) {
    text = value
}
