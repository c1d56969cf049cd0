/*
 * Holds the chosen DarkMode setting as one read-only state value.
 */
package settings.model

import com.selrerio.model.DarkMode

class DarkModeState(val darkMode: DarkMode)
