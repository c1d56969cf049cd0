package com.selrerio.android.view.setting

import app.component.GlobalEvents

suspend fun emitSettingsSnackbar() {
    // Suspends for as long as the emit call suspends.
    GlobalEvents.snackbars.emit("settings")
}
