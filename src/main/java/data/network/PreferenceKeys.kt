/*
 * Central set of DataStore preference keys, so each stored value is read and written under one
 * shared name and type.
 */
package data.network

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {
    val token = stringPreferencesKey("token")
    val user = stringPreferencesKey("user")
    /**
     * Boolean keys like this one cannot be passed to PreferenceStore, whose methods accept only
     * String keys.
     */
    val trackEnabled = booleanPreferencesKey("track")
    val categories = stringPreferencesKey("categories")
    val miteVelCategories = stringPreferencesKey("mitevel_categories")
    val categoryRedDot = booleanPreferencesKey("categoryRedDot")
    val apptentiveTrack = booleanPreferencesKey("apptentive_track")
    val darkModePrefix = stringPreferencesKey("dark_mode_")
    val analyticsTrack = booleanPreferencesKey("analytics_track")
    val refuseUpdateVersion = stringPreferencesKey("refuse_update_version")
}
