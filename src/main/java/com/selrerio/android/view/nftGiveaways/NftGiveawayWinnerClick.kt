/*
 * Ignores its Int argument and passes the view holder's current giveaway to onWinnerClick on the
 * adapter's callback.
 */
package com.selrerio.android.view.nftGiveaways

class NftGiveawayWinnerClick (
  private val holder: NftGiveawayAdapter,
  private val viewHolder: NftGiveawayAdapter.GiveawayViewHolder
  ) : (Int) -> Unit {
  override fun invoke(p1: Int) {
    holder.callback.onWinnerClick(viewHolder.nftGiveaway)
  }
}
