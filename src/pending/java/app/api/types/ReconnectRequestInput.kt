package app.api.types

import q2.p_2

/**
 * tagId and moodRecording are required; the other two default to p_2.a_2.a.
 */
data class ReconnectRequestMutationInput(
    val tagId: String,
    val moodRecording: String,
    val preferredAdvisorId: p_2<String> = p_2.a_2.a,
    val clientMutationId: p_2<String> = p_2.a_2.a,
)
