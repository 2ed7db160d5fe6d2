/*
 * Holds one user tag with its name, display name, type, priority and advisor flag.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerUserTag(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("is_advisor_tag")
    val isAdvisorTag: Boolean
)
