package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Kept from shrinking. Advisor and match default to null; user and moodRecording are always
 * required.
 */
@Keep
data class ServerChatRequest(
    @b_2("id") val requestId: String,
    @b_2("status") val status: String,
    @b_2("user") val user: ServerChatWithUser,
    @b_2("advisor") val advisor: ServerChatWithAdvisor? = null,
    @b_2("match") val match: ServerMatch? = null,
    @b_2("mood_recording") val moodRecording: String,
    @b_2("created_at") val createdAt: String,
)
