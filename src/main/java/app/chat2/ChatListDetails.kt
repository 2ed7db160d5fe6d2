/*
 * Holds one chat-list entry: timestamps, an id, a status, and optional user, advisor and feedback
 * objects.
 */
package app.chat2

import app.api.types.ChatStatus

data class ChatListDetails(
  val createdAt: Any,
  val modifiedAt: Any,
  val id: String,
  val status: ChatStatus,
  val user: User?,
  val advisor: Advisor?,
  val userFeedback: UserFeedback?,
) {
  data class User(
    val id: String,
    val userId: Any,
    val username: String,
    val profile: Profile?,
    val createdAt: Any,
  )

  data class Profile(
    val displayPic: String?,
  )

  /**
   * Advisor has the same fields as User but its own profile type, Profile1, which is read by a
   * separate adapter.
   */
  data class Advisor(
    val id: String,
    val userId: Any,
    val username: String,
    val profile: Profile1?,
    val createdAt: Any,
  )

  data class Profile1(
    val displayPic: String?,
  )

  data class UserFeedback(
    val type: String?,
  )
}
