package beldaza

/**
 * The app user as the chat SDK knows them: the user id is the chat uid.
 */
data class UserCredentials(
    val userId: String,
    val username: String?
)
