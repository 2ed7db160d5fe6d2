/*
 * Wraps a SharedPreferences instance so it can be passed as one holder.
 */
package app.prefs

import android.content.SharedPreferences

class PreferencesHolder(val preferences: SharedPreferences)
