/*
 * Wraps the Firebase Remote Config singleton. Construction sets a one-hour minimum fetch interval
 * and XML defaults, then starts a fetch whose listeners handle completion and failure. The readers
 * return boolean, number, string or Gson-parsed JSON values. Strings pass through one path that
 * logs blank values and turns each "||" into a newline.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.calvavo.R
import ui.logCrashlyticsMessage

class RemoteConfigManager2 {
    private val gson = Gson()
    private val remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        })
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Fetched values are activated on completion; a failed fetch is only logged.
        remoteConfig.fetch()
            .addOnCompleteListener(RemoteConfigFetchSuccessListener(remoteConfig))
            .addOnFailureListener(RemoteConfigFetchFailureListener(remoteConfig))
    }

    /** The Firebase instance itself, for callers that read it directly. */
    val config: FirebaseRemoteConfig
        get() = remoteConfig

    val firebaseRemoteConfig: FirebaseRemoteConfig
        get() = remoteConfig

    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    fun getInt(key: String): Int {
        // The Long is truncated to Int, so a value outside Int range wraps around instead of
        // failing.
        return remoteConfig.getLong(key).toInt()
    }

    fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    fun getString(key: String): String {
        val value: String = remoteConfig.getString(key)
        if (value.isBlank()) {
            logCrashlyticsMessage(
                "Empty String detected in RemoteConfigManager.getString() for key: $key",
            )
        }
        // For example, "a||b" becomes "a", a newline, then "b", so a one-line config value can
        // carry line breaks.
        return value.replace("||", "\n")
    }

    /**
     * The JSON text comes from getString, so any "||" inside it becomes a newline before parsing.
     * Both blank and malformed JSON return null, so callers cannot tell a missing key from a parse
     * error.
     */
    fun <T> getJsonConfig(key: String, c: Class<T>): T? {
        val json = getString(key)

        return if (json.isBlank())
            null
        else {
            try {
                val config: T = gson.fromJson<T>(json, c)
                config
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getValue(key: String): String = getString(key)

    fun <T> get(key: String, c: Class<T>): T? = getJsonConfig(key, c)
}
