/*
 * Carries cohort and quota fields, all nullable and defaulting to null, so any subset may be
 * supplied.
 */
package app.profile.model

data class UserCohortData(
  val totalFreeQuotaLeft: String? = null,
  val cohortType: String? = null,
  val freeChatsLeft: Int? = null,
  val windowRefreshTime: String? = null,
  val initialChatsLeft: Int? = null,
  val nextChatRequestDuration: Int? = null,
  val activeSubscriptionExists: Boolean? = null
)
