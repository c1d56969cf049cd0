package com.selrerio.android.model

/** The rows of the filter sheet's trait list: the sort choice, then one row per trait type. */
typealias RarityFilterItemUI = app.ui.item.FilterItem
