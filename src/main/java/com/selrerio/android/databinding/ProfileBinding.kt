package com.selrerio.android.databinding

/** Binding of the profile layout, generated as ProfileFragmentBinding. */
typealias ProfileBinding = app.databinding.ProfileFragmentBinding
