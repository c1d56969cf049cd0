package com.selrerio.android.databinding

/** A login sheet page's binding (login_bs_with_firebase) is app.databinding.FragmentTextBinding. */
typealias LoginBsWithFirebaseBinding = app.databinding.FragmentTextBinding
