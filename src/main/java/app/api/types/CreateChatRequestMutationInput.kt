/*
 * Takes the arguments for creating a chat request; tagId and moodRecording are required, while
 * isPaid and clientMutationId default to Optional.Absent and are left out.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

data class CreateChatRequestMutationInput(
  val tagId: String,
  val moodRecording: String,
  val isPaid: Optional<Boolean> = Optional.Absent,
  val clientMutationId: Optional<String> = Optional.Absent,
)
