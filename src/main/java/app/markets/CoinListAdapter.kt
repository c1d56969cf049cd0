package app.markets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.loadImage
import app.databinding.CoinItemBinding
import app.ui.diff.ItemDiffCallback
import app.ui.item.CoinItemUi
import app.view.holders.BackgroundItemHolder

class CoinListAdapter(
  val requestManager: com.bumptech.glide.RequestManager,
  val callback: OnCoinClickListener,
) : ListAdapter<CoinItemUi, RecyclerView.ViewHolder>(ItemDiffCallback(1)) {

  /** Public, for the click listeners that read the clicked row's item. */
  public override fun getItem(position: Int): CoinItemUi = super.getItem(position)

  // Create new views(Invoked by the layout manager)
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding =
      CoinItemBinding.inflate(LayoutInflater.from(parent.context),
        parent,
        false)
    return BackgroundItemHolder(binding,
      requestManager).apply {
      binding.root.setOnClickListener {
        // The position is read at click time, not bind time, so clicks follow list updates.
        // NO_POSITION, for example during a removal, is ignored.
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) callback.onCoinClick(getItem(position))
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only creates BackgroundItemHolder.
    val viewHolder = holder as BackgroundItemHolder
    val item = getItem(position)

    // Get element from the data set at this position and replace the
    // contents of the view with that element
    with(viewHolder.binding) {
      val coin = item.coin
      coinAvatar.loadImage(
        requestManager = viewHolder.requestManager,
        url = coin.logo
      )
      coinName.text = coin.name
      // A rank missing from the DTO arrives as -1 from CoinDtoMapper and is shown as is.
      rank.text = coin.cmcRank.toString()
      marketCap.text = item.marketCapFormat
      currentPrice.text = item.currentPriceFormat
      percentageChange.setText(item.percentageChangeFormat)
      symbol.text = coin.symbol
    }
  }

  /** Callback to respond to clicks on a coin item. */
  interface OnCoinClickListener {
    fun onCoinClick(item: CoinItemUi)
  }
}
