/*
 * Requires chatId, blockedUserId and reason together; only clientMutationId may stay
 * Optional.Absent.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

data class ReportAndBlockChatMutationInput(
  val chatId: String,
  val blockedUserId: String,
  val reason: String,
  val clientMutationId: Optional<String> = Optional.Absent,
)
