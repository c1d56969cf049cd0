/*
 * Groups seven card-list row holders under one sealed parent so an adapter can create and bind
 * them by subtype. Each one wraps a generated binding's root as its itemView.
 */
package app.view.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding
import app.databinding.ItemBinding
import app.databinding.ListItemBinding
import app.databinding.MintTableBinding
import app.databinding.TextPairBinding
import app.util.setSelectableForeground
import com.bumptech.glide.RequestManager

/**
 * Sealed. MaterialCardHolder and ChipCardHolder keep no binding, and only CardTextHolder gets the
 * selectable foreground in init.
 */
sealed class CardItemBase(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Without a stored binding, these two can reach their views only through itemView.
     */
    class MaterialCardHolder(binding: CardBinding) : CardItemBase(binding.root)
    class ChipCardHolder(binding: CardBinding) : CardItemBase(binding.root)

    /**
     * Shares the table binding type used elsewhere, but the subtype lets bind code tell the rows
     * apart.
     */
    class CardHolder(val binding: MintTableBinding) : CardItemBase(binding.root)
    class CardTextHolder(val binding: CardBinding) : CardItemBase(binding.root) {
        /**
         * Runs once per holder, not on each bind.
         */
        init { itemView.setSelectableForeground() }
    }

    class ProfileItemHolder(val binding: TextPairBinding) : CardItemBase(binding.root)
    /**
     * The only holder in this family that is handed a Glide RequestManager.
     */
    class PanelItemHolder(val binding: ItemBinding, val requestManager: RequestManager) : CardItemBase(binding.root)
    class SwitchCardHolder(val binding: ListItemBinding) : CardItemBase(binding.root)
}
