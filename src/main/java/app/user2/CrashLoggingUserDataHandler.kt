package app.user2

import javax.inject.Inject

/**
 * Keeps the crash reports' user keys; the user repository sets them itself
 * (UserDataSource.setCrashlyticsUser).
 */
class CrashLoggingUserDataHandler @Inject constructor()
