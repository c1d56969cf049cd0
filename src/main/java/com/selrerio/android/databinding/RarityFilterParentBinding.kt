package com.selrerio.android.databinding

/** rarity_filter_parent is one RecyclerView (id recyclerView), as rarity_filter_child. */
typealias RarityFilterParentBinding = app.databinding.SingleRecyclerBinding
