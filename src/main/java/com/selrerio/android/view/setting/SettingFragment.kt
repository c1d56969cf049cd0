/*
 * Builds the settings screen and keeps it in step with SettingViewModel. Each control gets a
 * SettingClickListener or SettingTrackingListener that holds this fragment and an integer code.
 * The view model's flows (tracking flags, dark mode, current user and dialog events) are collected
 * with the view lifecycle owner and copied into the views. In QC and dev flavors three tracking
 * switches are shown and kept in sync. Each dialog event opens an alert and logs "logout_show".
 */
package com.selrerio.android.view.setting

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import analytics.ConfigHolder
import auth.LogoutClickListener
import auth.SettingClickListener
import auth.SettingFragmentBase
import auth.SettingTrackingListener
import com.selrerio.android.BuildConfig
import com.selrerio.android.R
import com.selrerio.android.databinding.SettingBinding
import app.ui.insets.applyInsetsListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.resources.getColorFromAttr
import app.resources.getResourceDimension
import app.util.MiscUtils
import app.util.show
import com.selrerio.android.util.launchAndCollectIn
import com.selrerio.android.util.viewBinding

class SettingFragment : SettingFragmentBase(R.layout.setting) {
    private val binding by viewBinding(SettingBinding::bind)
    val viewModel by viewModels<SettingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs any pending data-binding work before the code below sets up views by hand.
        binding.executePendingBindings()
        applyInsetsListener(binding.root) { _, insets, _ ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top padding follows the system bar inset, so content clears the status bar;
            // the other sides keep their layout padding.
            binding.root.updatePadding(
                top = systemBarsInsets.top
            )
        }

        // Tracking switches are only offered in QC and dev builds
        if (BuildConfig.FLAVOR == "QC" || BuildConfig.FLAVOR == "dev") {
            binding.trackSwitch.show()
            // Codes 0, 1 and 2 tell the shared SettingTrackingListener type which of the three
            // switches changed.
            binding.trackSwitch.setOnCheckedChangeListener(SettingTrackingListener(this, 0))

            // The check listener is attached before this collector starts, so a flow value that
            // flips the switch may also reach SettingTrackingListener.
            viewModel.trackingEnabled
                .launchAndCollectIn(viewLifecycleOwner) { isChecked ->
                    binding.trackSwitch.isChecked = isChecked
                }

            binding.apptentiveSwitch.show()
            binding.apptentiveSwitch.setOnCheckedChangeListener(
                SettingTrackingListener(
                    this,
                    1
                )
            )

            viewModel.apptentiveTrackingEnabled
                .launchAndCollectIn(viewLifecycleOwner) { isChecked ->
                    binding.apptentiveSwitch.isChecked = isChecked
                }

            binding.analyticsSwitch.show()
            binding.analyticsSwitch.setOnCheckedChangeListener(
                SettingTrackingListener(
                    this,
                    2
                )
            )

            viewModel.analyticsTrackingEnabled
                .launchAndCollectIn(viewLifecycleOwner) { isChecked ->
                    binding.analyticsSwitch.isChecked = isChecked
                }
        }
        binding.darkModeContainer.background =
            MiscUtils.createMediumShape(requireContext(), R.attr.colorSurface1)

        // Shape drawn behind the selected dark mode option
        val indicator =
            ShapeAppearanceModel.builder().apply {
                // Rounds every corner of the indicator with the tab_radius dimension.
                setAllCorners(CornerFamily.ROUNDED, requireContext().getResourceDimension(R.dimen.tab_radius))
            }.build()

        // One drawable instance is shared by all three options. That works because every darkMode
        // emission clears all three backgrounds first, so it sits on at most one view.
        val indicatorColor =
            MaterialShapeDrawable(indicator).apply {
                setTint(requireContext().getColorFromAttr(R.attr.customTabCheckedColor))
            }

        // Codes 5, 6 and 7 mark the light, dark and system options. They follow the general codes
        // 0 to 4 set further down.
        binding.lightText.setOnClickListener(SettingClickListener(this, 5))
        binding.darkText.setOnClickListener(SettingClickListener(this, 6))
        binding.systemText.setOnClickListener(SettingClickListener(this, 7))

        viewModel.darkMode
            .launchAndCollectIn(viewLifecycleOwner) {
                // Clearing all three first keeps an earlier selection from staying highlighted
                // after the mode changes.
                binding.lightText.background = null
                binding.darkText.background = null
                binding.systemText.background = null

                // Ordinals 0, 1 and 2 map to lightText, darkText and systemText in that order; any
                // other ordinal leaves all three without a background.
                when (it.ordinal) {
                    0 -> {
                        binding.lightText.background = indicatorColor
                    }
                    1 -> {
                        binding.darkText.background = indicatorColor
                    }
                    2 -> {
                        binding.systemText.background = indicatorColor
                    }
                    else -> {
                    }
                }
            }


        // Shows the version name and version code, for example name 2.3 and code 41 give "2.3
        // (41)".
        binding.versionText.text = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        // Codes 0 to 4 go to rate, notifications, sign-up, logout and contact, in that order.
        binding.rateText.setOnClickListener(SettingClickListener(this, 0))
        binding.notiText.setOnClickListener(SettingClickListener(this, 1))
        binding.signUpBtn.background =
            MiscUtils.createSmallShape(requireContext(), R.attr.colorSecondary)
        binding.signUpBtn.setOnClickListener(SettingClickListener(this, 2))
        binding.logoutBtn.setOnClickListener(SettingClickListener(this, 3))
        binding.contactText.setOnClickListener(SettingClickListener(this, 4))

        // A non-null user shows the account name and the logout button and hides sign-up. A null
        // user reverses all three.
        viewModel.getUserFlow()
            .launchAndCollectIn(viewLifecycleOwner) { user ->
                user?.let {
                    binding.accountTv.isVisible = true
                    binding.accountTv.text = it.name

                    binding.logoutBtn.isVisible = true

                    binding.signUpBtn.isVisible = false
                } ?: run {
                    binding.accountTv.isVisible = false
                    binding.logoutBtn.isVisible = false

                    binding.signUpBtn.isVisible = true
                }
            }

        // Each event is read as a four-part item: the first part is the title, the second the
        // message, the third the negative label and the fourth the positive label. Only the
        // positive button acts, through LogoutClickListener. The null negative listener just
        // closes the dialog.
        viewModel.dialogEvents
            .launchAndCollectIn(viewLifecycleOwner) { item ->
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(item.first)
                    setMessage(item.second)
                    setPositiveButton(item.fourth, LogoutClickListener)
                    setNegativeButton(item.third, null)
                    show()
                }

                // Logged once for each dialog shown. When ConfigHolder.config is null the event is
                // skipped.
                ConfigHolder.config?.logEvent("logout_show", null)
            }
    }
}
