package com.selrerio.android.view.giveaway.participation

import app.databinding.GiveawayParticipationBinding
import app.databinding.StateViewsBinding

// The giveaway_participation layout's loading panel (include id loading), which the binding keeps
// as loadingLayout; the layout always has it.
val GiveawayParticipationBinding.loading: StateViewsBinding get() = loadingLayout!!
