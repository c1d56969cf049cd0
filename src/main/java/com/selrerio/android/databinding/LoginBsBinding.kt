package com.selrerio.android.databinding

/** The login sheet's binding (login_bs) is app.databinding.PagerBinding2. */
typealias LoginBsBinding = app.databinding.PagerBinding2
