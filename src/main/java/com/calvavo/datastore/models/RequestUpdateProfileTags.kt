/*
 * Request body listing profile tags by id: user, profession and advisor tags as lists, age range
 * and education as single tags, every field nullable.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateProfileTags(
    @SerializedName("user_tags")
    val userTags: List<Tag>?,
    @SerializedName("age_range_tag")
    val ageRangeTag: Tag?,
    @SerializedName("education_tag")
    val educationTag: Tag?,
    @SerializedName("profession_tags")
    val professionTags: List<Tag>?,
    @SerializedName("advisor_tags")
    val advisorTags: List<Tag>?,
) {
    data class Tag(
        @SerializedName("id")
        val id: String
    )
}
