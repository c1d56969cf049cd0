package com.selrerio.android.databinding

/** Binding of the bookmark layout (toolbar over a ListView): the data binding ListToolbarBinding. */
typealias BookmarkBinding = app.databinding.ListToolbarBinding
