package app.component

import com.selrerio.android.R

/** Styleable attribute sets read by the app's own views. */
object AttrIds {
    /** AspectRatioImageView: aspectRatio ("w:h"), aspectRatioEnabled, dominantMeasurement (0 width, 1 height). */
    val attrsTwo: IntArray get() = R.styleable.AspectRatioImageView
}
