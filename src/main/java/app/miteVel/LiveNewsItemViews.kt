package app.miteVel

import android.widget.ImageView
import app.databinding.ItemBinding
import com.selrerio.android.widget.PlaceholderImageView

/**
 * live_news_item's views in ItemBinding's variant 2, by the ids MiteVelAdapter builds it from
 * (descTv, dot, imgv, publisherTv, shareImgv, timeTv, titleTv, in the constructor's order).
 */
val ItemBinding.descTv get() = titleView

val ItemBinding.imgv get() = sourceView as PlaceholderImageView

val ItemBinding.publisherTv get() = subtitleView

val ItemBinding.shareImgv get() = actionView as ImageView

val ItemBinding.timeTv get() = authorView

val ItemBinding.titleTv get() = dateView
