/*
 * Requires chatId and an Int duration; reconnect and clientMutationId default to Optional.Absent
 * and are omitted unless set.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

data class ResumeChatMutationInput(
  val chatId: String,
  val duration: Int,
  val reconnect: Optional<Boolean> = Optional.Absent,
  val clientMutationId: Optional<String> = Optional.Absent,
)
