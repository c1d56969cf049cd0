package com.selrerio.android.databinding

/** Binding of the setting layout, generated as SettingsBinding. */
typealias SettingBinding = app.databinding.SettingsBinding
