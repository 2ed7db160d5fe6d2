/*
 * Gson request body for becoming an advisor: isAdvisor defaults to true, tags go out as
 * advisor_tags, and linkedInLink defaults to null.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BecomeAdvisorRequest(
    @field:SerializedName("is_advisor")
    val isAdvisor: Boolean = true,
    @field:SerializedName("advisor_tags")
    val tags: List<Tag>,
    @field:SerializedName("linkedin_url")
    val linkedInLink: String? = null,
) {
    /**
     * Each advisor tag entry pairs an id with a type string.
     */
    data class Tag(
        @field:SerializedName("id")
        val id: String,
        @field:SerializedName("type")
        val type: String,
    )
}
