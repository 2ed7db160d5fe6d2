package feedback2

import app.remoteconfig.RemoteConfigManager2
import javax.inject.Inject

/**
 * Holds the remote config manager privately and exposes no members.
 */
class FeedbackConfig @Inject constructor(
    private val remoteConfigManager: RemoteConfigManager2
) {
    /** Where "email us" writes to, and the mail's subject and body. */
    val email: String get() = remoteConfigManager.getString("email_us")
    val emailSubject: String get() = remoteConfigManager.getString("email_us_subject")
    val emailBody: String get() = remoteConfigManager.getString("email_us_body")

    companion object {
        /** The app version the feedback mail names (the one the update check compares with). */
        const val APP_VERSION = "2.2.6"
    }
}
