/*
 * Shows ranked top-mint collections in a RecyclerView, using one layout for every row.
 * TopMintDiffCallback decides which TopMintItemUI rows changed between submitted lists.
 * onCreateViewHolder hand-builds an ItemTopTraderBinding inside a PlainConstraintHolder, and
 * onBindViewHolder copies rank, ETH volume, truncated address, collection name and image into it.
 * No click handling is attached here.
 */
package app.nordavo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.loadImage
import app.databinding.ItemTopTraderBinding
import app.ui.diff.TopMintDiffCallback
import app.view.holders.PlainConstraintHolder
import com.selrerio.android.R
import com.selrerio.android.model.TopMintItemUI
import com.selrerio.android.widget.PlaceholderImageView
import com.bumptech.glide.RequestManager
import androidx.viewbinding.ViewBindings

class NftTopMintAdapter(
    val requestManager: RequestManager
) : ListAdapter<TopMintItemUI, RecyclerView.ViewHolder>(TopMintDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder below, so this cast only ever meets a
        // PlainConstraintHolder.
        holder as PlainConstraintHolder
        val item = getItem(position)
        with(holder.binding) {
            rank.text = item.rank
            // The mint column shows the item's ETH volume string.
            mint.text = item.ethVolume
            address.text = item.truncatedAddress
            collectionName.text = item.collection.name
            avatar.loadImage(holder.requestManager, item.collection.imageUrl)
        }
    }

    /**
     * viewType is ignored because the adapter has a single layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nft_top_mint_item, parent, false)
        // Tracks the view id that is reported when a required child is missing
        var missingId = R.id.address
        // Lookups run in nested order and set missingId first, so the exception names the first
        // required child the layout lacks.
        val address = ViewBindings.findChildViewById(view, R.id.address) as TextView?
        if (address != null) {
            missingId = R.id.avatar
            val avatar = ViewBindings.findChildViewById(view, R.id.avatar) as PlaceholderImageView?
            if (avatar != null) {
                missingId = R.id.collection_name
                val collectionName = ViewBindings.findChildViewById(view, R.id.collection_name) as TextView?
                if (collectionName != null) {
                    missingId = R.id.mint
                    val mint = ViewBindings.findChildViewById(view, R.id.mint) as TextView?
                    if (mint != null) {
                        missingId = R.id.rank
                        val rank = ViewBindings.findChildViewById(view, R.id.rank) as TextView?
                        if (rank != null) {
                            // The layout root must be a ConstraintLayout for this cast, and the
                            // holder keeps the adapter's RequestManager for the image loads in
                            // onBindViewHolder.
                            return PlainConstraintHolder(
                                binding = ItemTopTraderBinding(
                                    view as ConstraintLayout,
                                    address,
                                    avatar,
                                    collectionName,
                                    mint,
                                    rank
                                ),
                                requestManager = requestManager
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the full resource name of
        // missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
