/*
 * Holds a user record that Gson reads from or writes to JSON, mapping snake_case keys to Kotlin
 * properties. It carries identity, advisor flags, an access and refresh token pair, a nested
 * profile and an optional contact.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson reaches by
 * reflection; nullable types mark the keys that callers must expect to be absent or null.
 */
@Keep
data class ServerUser(
    @SerializedName("id")
    val userId: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("name")
    val displayName: String?,
    @SerializedName("is_advisor")
    val isAdvisor: Boolean,
    @SerializedName("advisor_status")
    val advisorStatus: String?,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("profile")
    val profile: ServerUserProfile,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("modified_at")
    val modifiedAt: String,
    @SerializedName("access")
    val accessToken: String,
    @SerializedName("refresh")
    val refreshToken: String,
    @SerializedName("user_contact")
    val userContact: ServerUserContact?,
    @SerializedName("is_blacklisted")
    val isBlackListed: Boolean? = false,
    @SerializedName("cohort_type")
    val cohortType: String? = null,
    @SerializedName("good_feedbacks_count")
    val goodFeedbackCount: Int?
)
