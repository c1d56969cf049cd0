package listeners

import com.selrerio.android.widget.CountDownDigit

/**
 * End of a flip half: step 0 (upper flap edge-on) starts the lower half through
 * [CountDownDigit.onFlipFinished]; step 1 (lower flap down) copies the new text to the back lower face.
 */
class FlipEndAction(private val digit: CountDownDigit, private val step: Int) : Runnable {
    override fun run() {
        when (step) {
            0 -> CountDownDigit.onFlipFinished(digit)
            else -> digit.binding.backLowerText.text = digit.binding.backUpperText.text
        }
    }
}
