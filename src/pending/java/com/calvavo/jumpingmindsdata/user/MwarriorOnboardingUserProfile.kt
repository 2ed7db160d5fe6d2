package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep
import json.JsonNameAnnotation
import app.profile.model.UserTag

/**
 * The three tag lists are non-null, unlike the single tags, so builders must pass an empty list
 * rather than null.
 */
@Keep
data class MwarriorOnboardingUserProfile(
    @JsonNameAnnotation("id")
    val profileId: String,
    @JsonNameAnnotation("age_range_tag")
    val ageRangeTag: UserTag?,
    @JsonNameAnnotation("education_tag")
    val educationTag: UserTag?,
    @JsonNameAnnotation("profession_tags")
    val professionTags: List<UserTag>,
    @JsonNameAnnotation("user_tags")
    val userTags: List<UserTag>,
    @JsonNameAnnotation("advisor_tags")
    val advisorTags: List<UserTag>,
    @JsonNameAnnotation("created_at")
    val createdAt: String?,
    @JsonNameAnnotation("modified_at")
    val modifiedAt: String?,
)
