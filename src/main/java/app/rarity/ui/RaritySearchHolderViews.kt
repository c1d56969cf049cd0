package app.rarity.ui

import android.widget.TextView
import app.databinding.MatchedItemBinding
import app.view.holders.GlideItemBase
import com.selrerio.android.widget.PlaceholderImageView

/**
 * matched_item's views, as MatchedItemBinding's constructor takes them: the avatar, the collection
 * name and the total supply.
 */
val MatchedItemBinding.avatar get() = loadingContainer as PlaceholderImageView

val MatchedItemBinding.collectionName get() = noInternet as TextView

val MatchedItemBinding.totalSupply get() = somethingWentWrong as TextView

/** The Glide request manager the search rows load their images with. */
val GlideItemBase.ConstraintGlideHolder.glide get() = requestManager

val GlideItemBase.BackgroundGlideHolder.glide get() = requestManager
