package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Duration and timestamps stay as strings, unparsed. Only id, status, both timestamps and duration
 * are required; every other field, including the extension fields, defaults to null.
 */
@Keep
data class ServerChatSession(
    @b_2("id") val sessionId: String,
    @b_2("status") val status: String,
    @b_2("created_at") val createdAt: String,
    @b_2("modified_at") val modifiedAt: String,
    @b_2("duration") val chatDuration: String,
    @b_2("is_paid") val isPaid: Boolean? = null,
    @b_2("connection_id") val connectionId:String? = null,
    @b_2("type") val type:String? = null,
    @b_2("advisor_response") val advisorResponse:String? = null,
    @b_2("peer_response") val peerResponse:String? = null,
    //extension
    @b_2("extension_status") val extensionStatus:String? = null,
    @b_2("extension_enabled") val extensionEnabled:Boolean? = null,
    @b_2("start_time") val startTime:String? = null,
    @b_2("end_time") val endTime:String? = null,
)
