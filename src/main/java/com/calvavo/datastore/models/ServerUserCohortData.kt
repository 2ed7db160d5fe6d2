/*
 * Holds a user's cohort and quota state from JSON, repeating the chat quota fields and adding a
 * request duration and a subscription flag.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call, which leaves absent keys null.
 */
@Keep
data class ServerUserCohortData(

    @SerializedName("total_free_quota_left")
    val totalFreeQuotaLeft: String? = null,

    @SerializedName("cohort_type")
    val cohortType: String? = null,

    @SerializedName("free_chats_left")
    val freeChatsLeft: Int? = null,

    @SerializedName("window_refresh_time")
    val windowRefreshTime: String? = null,

    @SerializedName("initial_chats_left")
    val initialChatsLeft: Int? = null,

    @SerializedName("next_chat_request_duration")
    val nextChatRequestDuration: Int? = null,

    @SerializedName("active_subscription_exists")
    val activeSubscriptionExists: Boolean? = null,
) {
    /**
     * The empty companion gives extension functions a scope on the type name.
     */
    companion object
}
