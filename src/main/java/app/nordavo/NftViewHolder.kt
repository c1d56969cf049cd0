package app.nordavo

import app.view.holders.ListItemViewHolder

/**
 * The top-collection row of the NFT overview (a CardBinding with its RequestManager).
 */
typealias NftViewHolder = ListItemViewHolder.BannerViewHolder
