/*
 * Holds a chat request read from server JSON, nesting the requesting user and, when present, the
 * advisor and match objects.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the fields Gson reads by reflection.
 */
@Keep
data class ServerChatRequest(
    @SerializedName("id") val requestId: String,
    @SerializedName("status") val status: String,
    @SerializedName("user") val user: ServerChatWithUser,
    @SerializedName("advisor") val advisor: ServerChatWithAdvisor? = null,
    @SerializedName("match") val match: ServerMatch? = null,
    @SerializedName("mood_recording") val moodRecording: String,
    @SerializedName("created_at") val createdAt: String,
)
