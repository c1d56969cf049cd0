/*
 * Picks the adapter callback from the bound giveaway's status and ignores its Int argument.
 */
package com.selrerio.android.view.nftGiveaways

import com.selrerio.model.NftProjectStatus

class NftGiveawayStatusClick (
  private val viewHolder: NftGiveawayAdapter.GiveawayViewHolder,
  private val holder: NftGiveawayAdapter
  ) : (Int) -> Unit {
  override fun invoke(p1: Int) {
    // The giveaway is read at click time; Ended calls onGiveawayClick, and every other status
    // calls onShareClick.
    when (viewHolder.nftGiveaway.status) {
      NftProjectStatus.Ended -> holder.callback.onGiveawayClick(viewHolder.nftGiveaway)
      else -> holder.callback.onShareClick(viewHolder.nftGiveaway)
    }
  }
}
