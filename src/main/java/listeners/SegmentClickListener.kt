package listeners

import android.view.View
import com.selrerio.android.widget.AliensSegmentationControl

/** Selects segment [index]: moves the selected background and text colour, then tells the callback. */
class SegmentClickListener(
    private val control: AliensSegmentationControl,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        control.selectedIndex = index
        control.tabViews.forEachIndexed { i, tab ->
            tab.background = if (i == index) control.selectedBackground else null
            tab.setTextColor(if (i == index) control.selectedTextColor else control.unselectedTextColor)
        }
        control.callback?.onSegmentSelected(index, control.segments[index])
    }
}
