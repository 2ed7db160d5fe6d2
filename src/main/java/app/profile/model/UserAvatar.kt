/*
 * Pairs an avatar id with an image URL that may be absent.
 */
package app.profile.model

data class UserAvatar(val id: String, val imageUrl: String?)
