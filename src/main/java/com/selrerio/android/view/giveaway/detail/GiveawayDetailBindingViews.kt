package com.selrerio.android.view.giveaway.detail

import app.databinding.GiveawayDetailBindingBase
import app.databinding.StateViewsBinding

// The giveaway_detail layout's loading panel (include id loading), which the binding keeps as footer.
val GiveawayDetailBindingBase.loading: StateViewsBinding get() = footer
