/*
 * Updates a chat session by chatSessionId; advisorResponse and peerResponse take different enum
 * types, and either can be left Optional.Absent.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

data class UpdateSessionMutationInput(
  val chatSessionId: String,
  val advisorResponse: Optional<ChatRequestStatus> = Optional.Absent,
  val peerResponse: Optional<ChatRequestState> = Optional.Absent,
  val clientMutationId: Optional<String> = Optional.Absent,
)
