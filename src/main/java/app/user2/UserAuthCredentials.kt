/*
 * Pairs a user's auth token with its refresh token.
 */
package app.user2

data class UserAuthCredentials(
    val authToken: String,
    val refreshToken: String
)
