package talvovia.ui

import android.content.Context
import androidx.recyclerview.widget.v_2

class UpcomingLayoutManager(context: Context) : v_2(context) {

    /**
     * j() always returns -1 here, whatever the context.
     */
    override fun j(): Int {
        return -1
    }
}
