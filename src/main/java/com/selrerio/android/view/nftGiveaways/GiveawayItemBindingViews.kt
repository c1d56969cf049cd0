package com.selrerio.android.view.nftGiveaways

import app.databinding.GiveawayItemBinding
import com.google.android.material.imageview.ShapeableImageView

// The nft_giveaway layout's winner and share buttons (ids winnerBtn, shareBtn), which the binding
// keeps as winnerImage and shareImage.
val GiveawayItemBinding.winnerBtn: ShapeableImageView get() = winnerImage

val GiveawayItemBinding.shareBtn: ShapeableImageView get() = shareImage
