/*
 * Request body whose only field, a nullable avatar id, serializes under the JSON key
 * "display_avatar_id".
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateProfile(
    @SerializedName("display_avatar_id")
    val userAvatarId: String?,
)
