/*
 * Dialog button listener that passes the participation fragment's host activity to
 * NotificationSettings.open, whichever button was pressed.
 */
package app.giveaway.participation

import android.content.DialogInterface
import com.selrerio.android.view.giveaway.participation.GiveawayParticipationFragment

class GiveawayDialogClickListener(
    private val fragment: GiveawayParticipationFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the button is clicked.
        NotificationSettings.open(fragment.requireActivity())
    }
}
