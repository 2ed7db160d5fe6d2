/*
 * Gson model of a user's full profile from the server. It holds tag objects, a ServerTheme and
 * counters that arrive as integers.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The organizationId key is camelCase, while every other key here is snake_case. The three tag
 * lists are typed non-null, but Gson sets them to null when their keys are missing, so reading
 * them without a check can throw.
 */
@Keep
data class ServerUserProfile(
    @SerializedName("id")
    val profileId: String,
    @SerializedName("display_pic")
    val displayPic: String?,
    @SerializedName("mantra")
    val mantra: String?,
    @SerializedName("age_range_tag")
    val ageRangeTag: ServerUserTag?,
    @SerializedName("education_tag")
    val educationTag: ServerUserTag?,
    @SerializedName("profession_tags")
    val professionTags: List<ServerUserTag>,
    @SerializedName("theme")
    val backgroundTheme: ServerTheme?,
    @SerializedName("user_tags")
    val userTags: List<ServerUserTag>,
    @SerializedName("advisor_tags")
    val advisorTags: List<ServerUserTag>,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("modified_at")
    val modifiedAt: String?,
    @SerializedName("smiles_spread")
    val smilesSpread: Int? = null,
    @SerializedName("total_chats")
    val totalChats: Int? = null,
    @SerializedName("organizationId")
    val organizationId: String? = null
)
