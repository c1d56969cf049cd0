/*
 * Lists the three theme choices: forced light, forced dark, or following the system.
 */
package com.selrerio.model

enum class DarkMode {
    LIGHT,
    DARK,
    SYSTEM
}
