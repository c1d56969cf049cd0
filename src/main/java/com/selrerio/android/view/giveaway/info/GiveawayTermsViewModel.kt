/*
 * Holds the terms as a fixed list: the string array is read once from resources at construction,
 * and each entry becomes a GiveawayItemUi labelled by its one-based position.
 */
package com.selrerio.android.view.giveaway.info

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selrerio.android.R
import app.ui.item.GiveawayItemUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiveawayTermsViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : ViewModel() {

    /**
     * A three-entry array yields the labels "1.", "2." and "3.", and an empty array gives an empty
     * list.
     */
    private val mutableItems = MutableStateFlow(
        context.resources.getStringArray(R.array.nft_giveaway_terms_and_conditions_description)
            .mapIndexed { index, description ->
                GiveawayItemUi("${index + 1}.", description)
            }
    )

    val items: StateFlow<List<GiveawayItemUi>> = mutableItems.asStateFlow()
}
