package feedback2

import app.remoteconfig.RemoteConfigManager

/**
 * Holds the remote config manager privately and exposes no members.
 */
class FeedbackConfig(
    private val remoteConfigManager: RemoteConfigManager
)
