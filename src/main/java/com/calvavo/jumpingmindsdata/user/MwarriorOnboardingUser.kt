/*
 * Maps a user JSON object into Kotlin fields through Gson's SerializedName keys, with the nested
 * profile object read as MwarriorOnboardingUserProfile.
 */
package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these members, which Gson fills by
 * reflection.
 */
@Keep
data class MwarriorOnboardingUser(
    @SerializedName("id")
    val userId: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("is_advisor")
    val isAdvisor: Boolean,
    @SerializedName("advisor_status")
    val advisorStatus: String?,
    @SerializedName("is_blacklisted")
    val isBlackListed:Boolean? = false,
    @SerializedName("good_feedbacks_count")
    val goodFeedbackCount: Int?,
    @SerializedName("required_good_feedbacks_count")
    val requiredGoodFeedbackCount: Int?,
    @SerializedName(value = "profile")
    val profile: MwarriorOnboardingUserProfile
)
