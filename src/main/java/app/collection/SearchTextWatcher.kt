/*
 * Feeds each finished edit of a search field into the rarity fragment's view model as the new
 * searchQueryFlow value; the other two TextWatcher callbacks do nothing.
 */
package app.collection

import android.text.Editable
import android.text.TextWatcher

import com.selrerio.android.view.nftCollectionProfile.page.rarity.RarityFragment

class SearchTextWatcher(
    val fragment: RarityFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.searchQueryFlow.value = s.toString()
    }
}
