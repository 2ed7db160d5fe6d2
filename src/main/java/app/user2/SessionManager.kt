package app.user2

/**
 * The name the user repository gives the store wiper: [GenericDataHandler].
 */
typealias SessionManager = GenericDataHandler

/**
 * Clears the signed-in session's stored data: users, chats, sessions, requests, conversations and
 * the profile selections.
 */
suspend fun GenericDataHandler.clearSession() = purgeAllStoredData()
