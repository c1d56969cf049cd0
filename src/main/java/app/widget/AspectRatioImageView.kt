/*
 * Image view that, when enabled, replaces one measured side with the other side scaled by a ratio.
 * The ratio, the on/off flag and the dominant side come from XML attributes or from the
 * properties. Each setter requests layout so that onMeasure applies the new value.
 */
package app.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import app.component.AttrIds
import com.google.android.material.imageview.ShapeableImageView

open class AspectRatioImageView(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs) {

	// Backing values, written directly while reading the attributes
	private var aspectRatioValue : Float = 1.0f
	private var aspectRatioEnabledValue : Boolean = true
	// 0: width is dominant, 1: height is dominant
	private var dominantMeasurementValue : Int = 0

	/**
	 * Triggers layout only when enabled, since onMeasure ignores the ratio otherwise.
	 */
	var aspectRatio : Float
		get() = aspectRatioValue
		set(value) {
			aspectRatioValue = value

			if(aspectRatioEnabledValue) {
				requestLayout()
			}
		}

	var aspectRatioEnabled : Boolean
		get() = aspectRatioEnabledValue
		set(value) {
			aspectRatioEnabledValue = value

			requestLayout()
		}

	/**
	 * Accepts only 0 or 1; any other value throws IllegalArgumentException before anything is
	 * stored.
	 */
	var dominantMeasurement : Int
		get() = dominantMeasurementValue
		set(value) {
			if (value != 1 && value != 0) {
				throw IllegalArgumentException("Invalid measurement type.")
			}

			dominantMeasurementValue = value
			requestLayout()
		}

	init {
		val attributes = context
			.obtainStyledAttributes(attrs, AttrIds.attrsTwo)

		// Attribute 0 is a "w:h" string parsed into w divided by h, so "3:2" gives 1.5. Text
		// without exactly one colon leaves the ratio at 1.0, and non-numeric parts throw
		// NumberFormatException.
		val aspect = attributes.getString(0)
		if (!TextUtils.isEmpty(aspect)) {
			val aspectRatioInfo = aspect!!
				.split(":").toTypedArray()

			if (aspectRatioInfo.size == 2) {
				val widthRatio = java.lang.Float.parseFloat(aspectRatioInfo[0])
				val heightRatio = java.lang.Float.parseFloat(aspectRatioInfo[1])

				aspectRatioValue = widthRatio / heightRatio
			}

		}

		aspectRatioEnabledValue = attributes.getBoolean(1, true)
		// This value is read without the setter's check, so an out-of-range value here reaches the
		// error branch in onMeasure.
		dominantMeasurementValue = attributes.getInt(2, 0)

		attributes.recycle()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		if (!aspectRatioEnabled) {
			return
		}

		val newWidth: Int
		val newHeight: Int

		// The other side is the dominant side times aspectRatio: with width dominant, a width of
		// 300 and a ratio of 1.5 give a height of 450.
		when(dominantMeasurement) {
			0 -> {
				newWidth = measuredWidth
				newHeight = (newWidth * aspectRatio).toInt()
			}

			1 -> {
				newHeight = measuredHeight
				newWidth = (newHeight * aspectRatio).toInt()
			}

			else -> error("Unknown measurement with ID $dominantMeasurement")
		}

		setMeasuredDimension(newWidth, newHeight)
	}

}
