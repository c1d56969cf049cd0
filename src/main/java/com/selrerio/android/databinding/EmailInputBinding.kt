package com.selrerio.android.databinding

/** Binding of the email_input layout, generated as SearchBinding. */
typealias EmailInputBinding = app.databinding.SearchBinding
