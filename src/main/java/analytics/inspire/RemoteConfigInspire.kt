package analytics.inspire

import app.remoteconfig.RemoteConfigManager2

/**
 * The remote config the inspire screens read (post status sheet texts, author profile switch).
 */
class RemoteConfigInspire(val remoteConfig: RemoteConfigManager2)
