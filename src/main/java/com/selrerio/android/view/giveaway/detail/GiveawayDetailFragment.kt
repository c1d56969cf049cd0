/*
 * Shows a giveaway's detail screen by binding the detail layout to a view model and reacting to
 * its flows. Each flow is collected in its own coroutine on the view lifecycle, and collection
 * pauses while the view is below STARTED. Two flows drive the join button's text and enabled
 * state. Another flow asks for a notification dialog, and a fourth flow opens the participation
 * screen. Load state drives the loading panel and whether the content is visible.
 */
package com.selrerio.android.view.giveaway.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isInvisible
import app.common.LoadState
import app.giveaway.participation.NotificationSettings
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrerio.android.R
import app.databinding.GiveawayDetailBindingBase as GiveawayDetailBinding
import com.selrerio.android.util.GiveawayNav
import com.selrerio.android.view.giveaway.participation.GiveawayParticipationActivity
import app.common.BundleSerializer
import app.giveaway.hilt.GiveawayDetailHiltFragment
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.util.viewBinding
import loading.bindLoadState as bindLoadingState

class GiveawayDetailFragment : GiveawayDetailHiltFragment(R.layout.giveaway_detail) {

    private val viewModel: GiveawayDetailViewModel by viewModels()

    private val binding: GiveawayDetailBinding by viewBinding(GiveawayDetailBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Uses the view's lifecycle rather than the fragment's, so the layout's bindings stop
        // observing once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Without this movement method, links in the title's text show but don't respond to taps.
        binding.title.movementMethod = LinkMovementMethod.getInstance()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels a block still running when a new request arrives, so requests
            // don't queue up.
            viewModel.notificationRequestsFlow.collectLatest {
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(R.string.nft_giveaway_notification_title)
                builder.setMessage(R.string.nft_giveaway_notification_message)
                builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                    NotificationSettings.open(requireActivity())
                }
                // A null listener leaves Cancel only dismissing the dialog.
                builder.setNegativeButton(getString(R.string.cancel), null)
                builder.show()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.joinText.collectLatest {
                binding.joinButton.setText(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isBtnEnabled.collectLatest {
                binding.joinButton.isEnabled = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.joinRequestsFlow.collectLatest { giveaway ->
                val context: Context = requireActivity()
                val item = GiveawayNav.GiveawayItem(giveaway)
                val intent = Intent(context, GiveawayParticipationActivity::class.java)
                // The serialized item is passed under the "data" extra key.
                intent.putExtra("data", BundleSerializer(0).serialize(item))
                context.startActivity(intent)
            }
        }
        // Retry on the error panel loads the giveaway again.
        (binding.loading.retryBanner.retryButton as View).setOnClickListener { viewModel.retry() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectLatest {
                binding.loading.bindLoadingState(it)
                // The full-screen error stands alone: the giveaway's fields behind it show once it has loaded.
                binding.root.findViewById<View>(R.id.content).isInvisible = it.isEmpty && it is LoadState.Error
            }
        }
    }
}
