package com.selrerio.android.view.profile

import app.databinding.ProfileFragmentBinding
import com.google.android.material.button.MaterialButton

// The profile layout's login button (id loginBtn), which ProfileFragmentBinding keeps as logoutButton.
val ProfileFragmentBinding.loginBtn: MaterialButton get() = logoutButton
