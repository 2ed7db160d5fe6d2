/*
 * Every field is optional and defaults to Optional.Absent, so an instance built with no arguments
 * sends none of them.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

data class RegisterExpertConsultationMutationInput(
  val description: Optional<String> = Optional.Absent,
  val scheduledAt: Optional<String> = Optional.Absent,
  val clientMutationId: Optional<String> = Optional.Absent,
)
