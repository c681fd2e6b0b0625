/*
 * Pairs a SharedPreferences file with an enabled flag.
 */
package app.preferences

import android.content.SharedPreferences

class PreferencesHolder(
    val preferences: SharedPreferences,
    val enabled: Boolean,
)
