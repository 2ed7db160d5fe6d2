package app.api.types

import com.apollographql.apollo3.api.Optional


/**
 * tagId and moodRecording are required; the other two default to p_2.a_2.a.
 */
data class ReconnectRequestMutationInput(
    val tagId: String,
    val moodRecording: String,
    val preferredAdvisorId: Optional<String> = Optional.Absent,
    val clientMutationId: Optional<String> = Optional.Absent,
)

/** The name the operations and their callers import. */
typealias ReconnectRequestInput = ReconnectRequestMutationInput
