/*
 * Sends each edit of a condition's answer field to the participation callback, together with the
 * condition this watcher was made for.
 */
package app.view.holders

import android.text.Editable
import android.text.TextWatcher
import app.giveaway.participation.ParticipationConditionAdapter
import com.selrerio.model.NftGiveawayParticipateCondition

/**
 * Reports every edit of a text condition's answer, with the whole current text.
 */
class ConditionTextWatcher(
    private val callback: ParticipationConditionAdapter.ParticipationConditionCallback,
    private val condition: NftGiveawayParticipateCondition
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Only this hook reports, so the callback gets the finished text rather than the changed
     * range.
     */
    override fun afterTextChanged(s: Editable?) {
        callback.onConditionTextChanged(condition, s.toString())
    }
}
