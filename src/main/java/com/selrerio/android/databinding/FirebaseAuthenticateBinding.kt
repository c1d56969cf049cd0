package com.selrerio.android.databinding

/** The sign-in buttons' binding (firebase_authenticate) is app.databinding.FourFrameBinding. */
typealias FirebaseAuthenticateBinding = app.databinding.FourFrameBinding
