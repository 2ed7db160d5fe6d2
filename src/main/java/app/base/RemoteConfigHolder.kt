package app.base

import app.remoteconfig.RemoteConfigManager2

class RemoteConfigHolder(val remoteConfigManager: RemoteConfigManager2) {
    /**
     * The returned string is split on dots and compared part by part with the app version.
     */
    fun getMinimumAppVersion(): String {
        return remoteConfigManager.getString("force_update__minimum_app_version")
    }
}
