package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Every field is non-null, so each key must have a value.
 */
@Keep
data class ServerUserTag(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("display_name")
    val displayName: String,
    @b_2("type")
    val type: String,
    @b_2("priority")
    val priority: Int,
    @b_2("is_advisor_tag")
    val isAdvisorTag: Boolean
)
