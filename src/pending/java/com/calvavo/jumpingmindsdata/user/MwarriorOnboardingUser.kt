package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep
import json.JsonNameAnnotation

/**
 * Wire keys come from JsonNameAnnotation. Only isBlackListed has a default (false), and passing
 * null explicitly still yields null, so readers handle both.
 */
@Keep
data class MwarriorOnboardingUser(
    @JsonNameAnnotation("id")
    val userId: String,
    @JsonNameAnnotation("username")
    val username: String,
    @JsonNameAnnotation("is_advisor")
    val isAdvisor: Boolean,
    @JsonNameAnnotation("advisor_status")
    val advisorStatus: String?,
    @JsonNameAnnotation("is_blacklisted")
    val isBlackListed:Boolean? = false,
    @JsonNameAnnotation("good_feedbacks_count")
    val goodFeedbackCount: Int?,
    @JsonNameAnnotation("required_good_feedbacks_count")
    val requiredGoodFeedbackCount: Int?,
    @JsonNameAnnotation(value = "profile")
    val profile: MwarriorOnboardingUserProfile
)
