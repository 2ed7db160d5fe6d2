/*
 * Maps the nested profile JSON into fields: an id, optional age and education tags, three UserTag
 * lists and timestamps kept as raw strings.
 */
package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.profile.model.UserTag

/**
 * Age range and education each hold a single nullable tag, while profession, user and advisor tags
 * come as lists.
 */
@Keep
data class MwarriorOnboardingUserProfile(
    @SerializedName("id")
    val profileId: String,
    @SerializedName("age_range_tag")
    val ageRangeTag: UserTag?,
    @SerializedName("education_tag")
    val educationTag: UserTag?,
    @SerializedName("profession_tags")
    val professionTags: List<UserTag>,
    @SerializedName("user_tags")
    val userTags: List<UserTag>,
    @SerializedName("advisor_tags")
    val advisorTags: List<UserTag>,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("modified_at")
    val modifiedAt: String?,
)
