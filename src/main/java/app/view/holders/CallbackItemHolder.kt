/*
 * Pairs a card row's binding with the ItemAdapter callback that the row's bind code can invoke.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.view.list.ItemAdapter

class CallbackItemHolder(val binding: CardItemBinding, val callback: ItemAdapter.Callback) : RecyclerView.ViewHolder(binding.root)
