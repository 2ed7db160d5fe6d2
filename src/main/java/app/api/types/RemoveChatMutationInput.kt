/*
 * Identifies the chat to remove by chatId; clientMutationId defaults to Optional.Absent.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

data class RemoveChatMutationInput(
  val chatId: String,
  val clientMutationId: Optional<String> = Optional.Absent,
)
