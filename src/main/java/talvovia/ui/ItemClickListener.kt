package talvovia.ui

import android.view.View

class ItemClickListener(
    val listener: (TalvoViaItem) -> Unit,
    val index: Int
) : View.OnClickListener {

    /**
     * Every index takes the same path: the view's tag is cast to TalvoViaItem and passed to
     * listener. A missing tag, or a tag of another type, makes the cast throw.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                listener(view.tag as TalvoViaItem)
            }
            1 -> {
                listener(view.tag as TalvoViaItem)
            }
            2 -> {
                listener(view.tag as TalvoViaItem)
            }
            3 -> {
                listener(view.tag as TalvoViaItem)
            }
            else -> {
                listener(view.tag as TalvoViaItem)
            }
        }
    }
}
