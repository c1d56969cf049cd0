/*
 * Plain holder that exposes a card row binding to its adapter, with no setup at creation.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding

class ListRowHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)
