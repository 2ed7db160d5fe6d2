/*
 * Pairs a theme id with an optional image URL.
 */
package app.profile.model

data class UserTheme (
        val id:String,
        val imageUrl: String?
)
