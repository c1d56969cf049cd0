package com.selrerio.android.databinding

/** rarity_filter_child is one RecyclerView (id recyclerView), as rarity_filter_parent. */
typealias RarityFilterChildBinding = app.databinding.SingleRecyclerBinding
