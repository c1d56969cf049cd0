package com.selrerio.android.view.share

import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShareFragmentBindingBase

// The share layout's two cards: the article card (binding_1) and the giveaway card (binding_5).

val ShareFragmentBindingBase.content: ConstraintLayout get() = headerLayout

val ShareFragmentBindingBase.giveawayContent: ConstraintLayout get() = footerLayout

/** The bound view model; setting it goes through setViewModel, so the binding rebinds. */
var ShareFragmentBindingBase.viewModel: ShareViewModel?
    get() = shareViewModel
    set(value) = setViewModel(value)
