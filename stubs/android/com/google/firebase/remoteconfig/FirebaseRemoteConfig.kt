// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): values
// come from the defaults the app sets; fetchAndActivate has no server to fetch from and activates them.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        values.forEach { (key, value) -> defaults[key] = "$value" }
        return Tasks.forResult(null)
    }

    /** True when activating changed the active values. */
    fun fetchAndActivate(): Task<Boolean> {
        val changed = active != defaults
        active.putAll(defaults)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
