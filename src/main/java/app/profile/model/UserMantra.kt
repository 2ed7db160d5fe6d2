/*
 * Wraps a single non-null mantra string.
 */
package app.profile.model

data class UserMantra (
    val mantra: String
)
