/*
 * Holds one RemoteConfigManager2 so callers can reach it as a property.
 */
package app.remoteconfig

class RemoteConfigHolder(
    val remoteConfigManager: RemoteConfigManager2
)
