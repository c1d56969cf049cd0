/*
 * Binds a shared load-state view set to the markets view model. The retry and no-internet buttons
 * get click listeners, and each load-state emission is applied to the binding through bindState
 * while the view lifecycle is alive.
 */
package com.selrerio.android.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.view.markets.MarketsFragment
import com.google.android.material.button.MaterialButton
import listener.ButtonClickListener
import app.databinding.StateViewsBinding as LoadStateBinding
import app.databinding.EmptyResultItemBinding as EmptyStateBinding
import app.databinding.RetryBannerBinding as ErrorStateBinding
import loading.bindLoadState as bindState
import kotlinx.coroutines.flow.collectLatest

abstract class BaseLoadStateFragment(layout: Int) : Fragment(layout) {

  abstract val stateBinding: LoadStateBinding

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The index selects which click action the listener runs.
    ((stateBinding.somethingWentWrong as ErrorStateBinding).retryButton as MaterialButton)
      .setOnClickListener(ButtonClickListener(this, 0))
    ((stateBinding.noInternet as EmptyStateBinding).content as MaterialButton)
      .setOnClickListener(ButtonClickListener(this, 1))
    // Subclasses must be MarketsFragment, or this cast throws ClassCastException.
    val loadStateFlow = (this as MarketsFragment).viewModel.loadStateFlow
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      // collectLatest cancels an unfinished bind when a newer state arrives.
      loadStateFlow.collectLatest { stateBinding.bindState(it) }
    }
  }
}
