package app.common

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator of the channel grid. A change notified with a [ShakePayload] shakes the item in
 * place (a short rotation wiggle, as channels do when the grid enters edit mode) instead of the
 * default cross-fade; every other change, move, add and remove animates as usual.
 */
class ShakeItemAnimator(context: Context) : DefaultItemAnimator() {

    /** Payload of notifyItemRangeChanged that asks for a shake. */
    class ShakePayload

    private class ShakeInfo : ItemHolderInfo()

    private val shakeDuration =
        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ): Boolean = payloads.any { it is ShakePayload } || super.canReuseUpdatedViewHolder(viewHolder, payloads)

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: MutableList<Any>,
    ): ItemHolderInfo =
        if (changeFlags and FLAG_CHANGED != 0 && payloads.any { it is ShakePayload }) {
            ShakeInfo().setFrom(viewHolder)
        } else {
            super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
        }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo,
    ): Boolean {
        if (preInfo !is ShakeInfo) return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
        val view = newHolder.itemView
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -SHAKE_DEGREES, SHAKE_DEGREES, -SHAKE_DEGREES, 0f).apply {
            duration = shakeDuration
            doOnEnd {
                view.rotation = 0f
                dispatchAnimationFinished(newHolder)
            }
            start()
        }
        return false
    }

    private companion object {
        const val SHAKE_DEGREES = 2f
    }
}
