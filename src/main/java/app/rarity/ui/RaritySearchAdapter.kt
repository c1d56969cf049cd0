package app.rarity.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.loadImage
import app.databinding.EmptyResultItemBinding
import app.databinding.MatchedItemBinding
import app.databinding.RecentAddedHeaderItemBinding
import app.databinding.RecentAddedItemBinding
import app.ui.diff.WalletDiffCallback
import app.view.holders.GlideItemBase as RaritySearchViewHolder
import com.selrerio.android.R
import app.ui.item.SearchResultItem
import com.selrerio.android.widget.PlaceholderImageView
import com.selrerio.model.NftCollectionSearchResult
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView

class RaritySearchAdapter(
  private val glide: RequestManager,
  val listener: OnCollectionClickListener
) : ListAdapter<SearchResultItem, RaritySearchViewHolder>(WalletDiffCallback()) {

  /** Public, for the click listeners that read the clicked row's item. */
  public override fun getItem(position: Int): SearchResultItem = super.getItem(position)

  /**
   * Layout resource IDs double as view types, so onCreateViewHolder switches on the same
   * constants. The when has no else branch, so adding an item subtype without a branch here will
   * not compile.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is SearchResultItem.MatchedItem -> R.layout.matched_item
    is SearchResultItem.RecentAddedItem -> R.layout.recent_added_item
    is SearchResultItem.EmptyResultItem -> R.layout.empty_result_item
    is SearchResultItem.DefaultSearchItem -> R.layout.recent_added_header_item
  }

  override fun onBindViewHolder(holder: RaritySearchViewHolder, position: Int) {
    val item = getItem(position)
    // The holder class comes from getItemViewType for this same position, so each cast on item
    // below holds only while these two mappings stay paired.
    when (holder) {
      is RaritySearchViewHolder.MatchedItemHolder -> {
        val nftCollection = (item as SearchResultItem.MatchedItem).nftCollection
        holder.binding.apply {
          avatar.loadImage(requestManager = holder.glide, url = nftCollection.imageUrl)
          collectionName.text = nftCollection.name
          totalSupply.text = root.context.getString(R.string.items, item.totalSupply)
        }
      }

      is RaritySearchViewHolder.RecentAddedItemHolder -> {
        item as SearchResultItem.RecentAddedItem
        holder.binding.apply {
          thumb.loadImage(requestManager = holder.glide, url = item.nftCollection.imageUrl)
          name.text = item.nftCollection.name
          // An empty addedDate leaves the label blank instead of formatting the added-on string
          // with nothing in it.
          addedOn.text = if (item.addedDate.isNotEmpty()) root.context.getString(R.string.added_on, item.addedDate) else ""
          totalVolume.text = item.totalVolume
        }
      }

      is RaritySearchViewHolder.EmptyResultHolder -> {
        holder.binding.apply {
          (content as TextView).text = root.context.getString(R.string.no_result_found, (item as SearchResultItem.EmptyResultItem).searchTerm)
        }
      }

      else -> {
        // The header has nothing to bind.
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaritySearchViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      R.layout.recent_added_header_item -> {
        val view = inflater.inflate(R.layout.recent_added_header_item, parent, false)
        // missingId always holds the ID being looked up, so the exception below names the first
        // required child that is absent.
        var missingId = R.id.header
        val header: View? = ViewBindings.findChildViewById(view, R.id.header)
        if (header != null) {
          missingId = R.id.title
          val title: TextView? = ViewBindings.findChildViewById(view, R.id.title)
          if (title != null) {
            // This cast assumes the layout's root is a MaterialCardView and throws
            // ClassCastException otherwise.
            val binding = RecentAddedHeaderItemBinding(view as MaterialCardView, header, title)
            return RaritySearchViewHolder.RecentAddedHeaderHolder(binding)
          }
        }
        // Reached only when a required child is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }

      R.layout.empty_result_item -> {
        RaritySearchViewHolder.EmptyResultHolder(EmptyResultItemBinding.inflate(inflater, parent, false))
      }

      R.layout.matched_item -> {
        val view = inflater.inflate(R.layout.matched_item, parent, false)
        var missingId = R.id.avatar
        val avatar: PlaceholderImageView? = ViewBindings.findChildViewById(view, R.id.avatar)
        if (avatar != null) {
          missingId = R.id.collection_name
          val collectionName: TextView? = ViewBindings.findChildViewById(view, R.id.collection_name)
          if (collectionName != null) {
            missingId = R.id.total_supply
            val totalSupply: TextView? = ViewBindings.findChildViewById(view, R.id.total_supply)
            if (totalSupply != null) {
              val binding = MatchedItemBinding(view as ConstraintLayout, avatar, collectionName, totalSupply)
              val holder = RaritySearchViewHolder.MatchedItemHolder(binding, glide)
              // The listener is set once per holder and reads the position at click time, so a
              // recycled holder reports the item it currently shows.
              holder.binding.root.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // NO_POSITION occurs while the item is being removed or a layout is pending, and
                // the click is dropped.
                if (position != RecyclerView.NO_POSITION) {
                  listener.onCollectionSelected((getItem(position) as SearchResultItem.MatchedItem).nftCollection)
                }
              }
              return holder
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }

      R.layout.recent_added_item -> {
        val view = inflater.inflate(R.layout.recent_added_item, parent, false)
        var missingId = R.id.added_on
        val addedOn: TextView? = ViewBindings.findChildViewById(view, R.id.added_on)
        if (addedOn != null) {
          missingId = R.id.name
          val name: TextView? = ViewBindings.findChildViewById(view, R.id.name)
          if (name != null) {
            missingId = R.id.thumb
            val thumb: PlaceholderImageView? = ViewBindings.findChildViewById(view, R.id.thumb)
            if (thumb != null) {
              missingId = R.id.total_volume
              val totalVolume: TextView? = ViewBindings.findChildViewById(view, R.id.total_volume)
              if (totalVolume != null) {
                val binding = RecentAddedItemBinding(view as MaterialCardView, addedOn, name, thumb, totalVolume)
                val holder = RaritySearchViewHolder.RecentAddedItemHolder(binding, glide)
                holder.binding.root.setOnClickListener {
                  val position = holder.bindingAdapterPosition
                  if (position != RecyclerView.NO_POSITION) {
                    listener.onCollectionSelected((getItem(position) as SearchResultItem.RecentAddedItem).nftCollection)
                  }
                }
                return holder
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }

      else -> {
        // Any viewType that getItemViewType never returns.
        throw IllegalArgumentException("Invalid viewType $viewType")
      }
    }
  }

  /**
   * As a fun interface, it can be passed as a lambda.
   */
  fun interface OnCollectionClickListener {
    fun onCollectionSelected(item: NftCollectionSearchResult)
  }
}
