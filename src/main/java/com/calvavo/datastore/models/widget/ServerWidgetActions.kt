/*
 * Describes one widget action with optional copy text, action, icon, reaction payload and api
 * string; every property may be null.
 */
package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerWidgetActions(
    @SerializedName("copy")
    val copy: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("payload")
    val payload: Payload?,
    @SerializedName("api")
    val api: String?,
)
