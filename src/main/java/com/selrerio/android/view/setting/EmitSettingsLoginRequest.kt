/*
 * Emits a login request tagged "settings" on the shared GlobalEvents login request flow.
 */
package com.selrerio.android.view.setting

import app.component.GlobalEvents

suspend fun emitSettingsLoginRequest() {
    GlobalEvents.loginRequests.emit("settings")
}
