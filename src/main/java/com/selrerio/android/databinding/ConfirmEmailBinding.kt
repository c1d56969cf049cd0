package com.selrerio.android.databinding

/** Binding of the confirm_email layout, generated as AbstractAppBarBinding. */
typealias ConfirmEmailBinding = app.databinding.AbstractAppBarBinding
