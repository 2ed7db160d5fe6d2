/*
 * Carries the required chatId for ending a chat; clientMutationId stays Optional.Absent unless
 * given.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

data class EndChatMutationInput(
  val chatId: String,
  val clientMutationId: Optional<String> = Optional.Absent,
)
