package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

@Keep
data class ServerUser(
    @b_2("id")
    val userId: String,
    @b_2("username")
    val username: String,
    @b_2("name")
    val displayName: String?,
    @b_2("is_advisor")
    val isAdvisor: Boolean,
    @b_2("advisor_status")
    val advisorStatus: String?,
    @b_2("device_id")
    val deviceId: String,
    @b_2("profile")
    val profile: ServerUserProfile,
    @b_2("created_at")
    val createdAt: String,
    @b_2("modified_at")
    val modifiedAt: String,
    @b_2("access")
    val accessToken: String,
    @b_2("refresh")
    val refreshToken: String,
    @b_2("user_contact")
    val userContact: ServerUserContact?,
    @b_2("is_blacklisted")
    val isBlackListed: Boolean? = false,
    @b_2("cohort_type")
    val cohortType: String? = null,
    @b_2("good_feedbacks_count")
    val goodFeedbackCount: Int?
)
