/*
 * Carries title and description text for four statuses (pending, accepted, submitted, rejected),
 * which Gson maps from the snake_case JSON keys named in each @SerializedName.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only the pending and accepted descriptions are declared nullable; the other six strings are not.
 */
@Keep
data class MwarriorStatusStr(
    @SerializedName("pending_title")
    val pendingTitle: String,
    @SerializedName("pending_description")
    val pendingDescription: String?,
    @SerializedName("accepted_title")
    val acceptedTitle: String,
    @SerializedName("accepted_description")
    val acceptedDescription: String?,
    @SerializedName("submitted_title")
    val submittedTitle: String,
    @SerializedName("submitted_description")
    val submittedDescription: String,
    @SerializedName("rejected_title")
    val rejectedTitle: String,
    @SerializedName("rejected_description")
    val rejectedDescription: String
)
