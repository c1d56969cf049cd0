/*
 * Ignores its Int argument and calls onFollowLinkClick on the adapter's callback.
 */
package com.selrerio.android.view.nftGiveaways

class NftGiveawayFollowLinkClick (
  private val holder: NftGiveawayAdapter
  ) : (Int) -> Unit {
  override fun invoke(p1: Int) {
    holder.callback.onFollowLinkClick()
  }
}
