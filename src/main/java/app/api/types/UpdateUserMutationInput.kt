/*
 * Every user field is optional, so a caller sets only what changes; the rest stay Optional.Absent
 * and are left out of the request.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

data class UpdateUserMutationInput(
  @JvmField val name: Optional<String> = Optional.Absent,
  @JvmField val username: Optional<String> = Optional.Absent,
  @JvmField val email: Optional<String> = Optional.Absent,
  @JvmField val contactId: Optional<String> = Optional.Absent,
  @JvmField val registrationToken: Optional<String> = Optional.Absent,
  @JvmField val unlockBenefit: Optional<Boolean> = Optional.Absent,
  @JvmField val clientMutationId: Optional<String> = Optional.Absent,
)
