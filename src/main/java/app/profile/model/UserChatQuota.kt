/*
 * Both chat counters default to 0, which User treats as exhausted quota.
 */
package app.profile.model

data class UserChatQuota(
  val freeChatsLeft: Int? = 0,
  val initialChatsLeft: Int? = 0,
  val windowRefreshTime: String? = null
)
