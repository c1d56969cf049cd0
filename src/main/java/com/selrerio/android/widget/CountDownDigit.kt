/*
 * Shows one flip-clock digit made of four text faces: front upper, front lower, back upper and
 * back lower. animateTextChange puts the new text on the back upper face and folds the front upper
 * half down to -90° over half the duration. The second half comes from the FlipEndAction it
 * registers and from onFlipFinished, which copies the new text to the front halves and swings the
 * lower half from 90° back to flat. setNewText sets all faces at once without animation.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.selrerio.android.R
import databinding.ViewCountdownClockDigitBinding
import listeners.FlipEndAction
import app.common.TypefaceCache

class CountDownDigit(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Full flip length in ms; each half lasts animationDuration / 2 with integer division, so 300
     * gives 150 and 301 also gives 150.
     */
    var animationDuration: Long = 300L
    private val halfOfAnimationDuration: Long
        get() = animationDuration / 2

    val binding: ViewCountdownClockDigitBinding by lazy {
        ViewCountdownClockDigitBinding.bind(this)
    }

    init {
        View.inflate(context, R.layout.view_countdown_clock_digit, this)

        binding.frontUpperText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.frontLowerText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.backUpperText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.backLowerText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val typeface = TypefaceCache.loadTypeface(context, R.font.avenirltpro_black)
        binding.frontUpperText.typeface = typeface
        binding.frontLowerText.typeface = typeface
        binding.backUpperText.typeface = typeface
        binding.backLowerText.typeface = typeface
    }

    companion object {
        @JvmStatic
        fun onFlipFinished(digit: CountDownDigit) {
            digit.binding.frontUpperText.text = digit.binding.backUpperText.text
            digit.binding.frontUpper.rotationX = 0f
            // The lower half starts edge-on so it seems to fall into place as it turns to 0°.
            digit.binding.frontLower.rotationX = 90f
            digit.binding.frontLowerText.text = digit.binding.backUpperText.text
            digit.binding.frontLower.animate().setDuration(digit.halfOfAnimationDuration)
                .rotationX(0f).setInterpolator(DecelerateInterpolator())
                .withEndAction(FlipEndAction(digit, 1)).start()
        }
    }

    fun animateTextChange(newText: String) {
        // Repeated calls with the same target return here, so the flip is not restarted.
        if (binding.backUpperText.text == newText) return

        binding.frontUpper.clearAnimation()
        binding.frontLower.clearAnimation()

        binding.backUpperText.text = newText
        binding.frontUpper.pivotY = binding.frontUpper.bottom.toFloat()
        binding.frontLower.pivotY = binding.frontUpper.top.toFloat()

        // Horizontal pivot at the middle of frontUpper: right minus half its width, e.g. left 20
        // and right 120 give 70.
        binding.frontUpper.pivotX = ((binding.frontUpper.right.minus((binding.frontUpper.right -
            binding.frontUpper.left) / 2))).toFloat()
        binding.frontLower.pivotX = (binding.frontUpper.right.minus(((
            (binding.frontUpper.right - binding.frontUpper.left) / 2))).toFloat())

        binding.frontUpper.animate()
            .setDuration(halfOfAnimationDuration)
            .rotationX(-90f)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction(FlipEndAction(this, 0))
            .start()
    }

    fun setNewText(newText: String) {
        binding.frontUpper.clearAnimation()
        binding.frontLower.clearAnimation()

        binding.frontUpperText.text = newText
        binding.frontLowerText.text = newText
        binding.backUpperText.text = newText
        binding.backLowerText.text = newText
    }
}
