package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * isAdvisor defaults to true and linkedInLink to null, so only tags must be supplied.
 */
@Keep
data class BecomeAdvisorRequest(
    @field:b_2("is_advisor")
    val isAdvisor: Boolean = true,
    @field:b_2("advisor_tags")
    val tags: List<Tag>,
    @field:b_2("linkedin_url")
    val linkedInLink: String? = null,
) {
    /**
     * Each tag needs a non-null id and type.
     */
    data class Tag(
        @field:b_2("id")
        val id: String,
        @field:b_2("type")
        val type: String,
    )
}
