/*
 * Holds a chat session read from server JSON: id, status, timestamps and duration as strings, plus
 * payment, connection, type, response and extension fields that default to null.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class without running its constructor, so any key missing from the JSON comes
 * out null, even for the non-null strings.
 */
@Keep
data class ServerChatSession(
    @SerializedName("id") val sessionId: String,
    @SerializedName("status") val status: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("modified_at") val modifiedAt: String,
    @SerializedName("duration") val chatDuration: String,
    @SerializedName("is_paid") val isPaid: Boolean? = null,
    @SerializedName("connection_id") val connectionId:String? = null,
    @SerializedName("type") val type:String? = null,
    @SerializedName("advisor_response") val advisorResponse:String? = null,
    @SerializedName("peer_response") val peerResponse:String? = null,
    //extension
    @SerializedName("extension_status") val extensionStatus:String? = null,
    @SerializedName("extension_enabled") val extensionEnabled:Boolean? = null,
    @SerializedName("start_time") val startTime:String? = null,
    @SerializedName("end_time") val endTime:String? = null,
)
