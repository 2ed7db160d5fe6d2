package app.base

import app.remoteconfig.RemoteConfigManager2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHolder(val remoteConfigManager: RemoteConfigManager2) {
    /**
     * The returned string is split on dots and compared part by part with the app version.
     */
    fun getMinimumAppVersion(): String {
        return remoteConfigManager.getString("force_update__minimum_app_version")
    }

    /** The Firebase instance (the update dialog's listener reads the forced flag from it). */
    @JvmField
    val remoteConfig: FirebaseRemoteConfig = remoteConfigManager.config

    /** The version the update dialog offers: the minimum version it is shown for. */
    fun getLatestVersion(): String = getMinimumAppVersion()
}
