/*
 * Holds a RemoteConfigManager2 passed in at construction and declares no other members.
 */
package app.graphql

import app.remoteconfig.RemoteConfigManager2

class RemoteConfigHolder(private val remoteConfigManager: RemoteConfigManager2)
