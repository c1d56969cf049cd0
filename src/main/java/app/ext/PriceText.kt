package app.ext

import android.widget.TextView
import app.util.CommonUtils

/** Shows an ETH amount with the Ether marker, e.g. "1.25" as "Ξ 1.25". */
fun TextView.setPriceText(price: String) {
    text = CommonUtils.prefixWithMarker(price)
}
