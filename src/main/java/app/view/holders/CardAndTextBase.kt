/*
 * Sealed family of two row holders, so a when over CardAndTextBase covers both: an empty-result
 * text row and a table row that also carries a Glide RequestManager.
 */
package app.view.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyResultItemBinding
import app.databinding.MintTableBinding
import com.bumptech.glide.RequestManager

sealed class CardAndTextBase(view: View) : RecyclerView.ViewHolder(view) {
    class TextOnlyHolder(val binding: EmptyResultItemBinding) : CardAndTextBase(binding.root)
    class CardGlideHolder(val binding: MintTableBinding, val requestManager: RequestManager) : CardAndTextBase(binding.root)
}
