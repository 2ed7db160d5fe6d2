/*
 * Wraps a RemoteConfigManager2 so it can be passed around as one public value.
 */
package analytics.inspire

import app.remoteconfig.RemoteConfigManager2

class RemoteConfigHolder(val remoteConfigManager: RemoteConfigManager2)
