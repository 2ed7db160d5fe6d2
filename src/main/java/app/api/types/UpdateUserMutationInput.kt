package app.api.types

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the request; Optional.Present(null) would send an explicit null
 * instead.
 */
data class UpdateUserMutationInput(
  val name: Optional<String> = Optional.Absent,
  val username: Optional<String> = Optional.Absent,
  val email: Optional<String> = Optional.Absent,
  val contactId: Optional<String> = Optional.Absent,
  val registrationToken: Optional<String> = Optional.Absent,
  val unlockBenefit: Optional<Boolean> = Optional.Absent,
  val clientMutationId: Optional<String> = Optional.Absent,
)
