/*
 * Request body for a report, whose only field is the reason, sent as JSON "reason".
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerReportEntityRequest(
    @SerializedName("reason")
    val reason: String
)
