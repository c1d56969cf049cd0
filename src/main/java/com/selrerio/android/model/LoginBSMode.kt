/*
 * Modes carried by Login; their constant names are what gets parcelled.
 */
package com.selrerio.android.model

enum class LoginBSMode {
    login,
    signUp,
}
