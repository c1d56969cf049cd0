package app.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The header and footer rows of a sectioned list. A tap on either goes to the list's listener
 * through ViewClickListener.
 */
object SectionRows {

    interface Listener {
        fun onHeaderClick()

        fun onFooterClick()
    }

    class HeaderHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view)

    class FooterHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view)
}
