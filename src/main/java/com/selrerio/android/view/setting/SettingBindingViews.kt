package com.selrerio.android.view.setting

import android.widget.TextView
import app.databinding.SettingsBinding

// The setting layout's views under their ids, where SettingsBinding keeps them under other names.

val SettingsBinding.accountTv: TextView get() = accountText

val SettingsBinding.signUpBtn: TextView get() = signUpText

val SettingsBinding.logoutBtn: TextView get() = logoutText
