package state

import app.common.LoadState
import app.databinding.StateViewsBinding
import loading.bindLoadState

/**
 * Shows the full-screen loading, no-internet or retry panel for [state] over a page that has no
 * separate content view (its pages are fragments of a pager).
 */
fun StateViewsBinding.render(state: LoadState) = bindLoadState(state)
