package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Unlike ServerUserChatQuota, every field defaults to null, so ServerUserCohortData() is valid.
 * totalFreeQuotaLeft is a String, not an Int.
 */
@Keep
data class ServerUserCohortData(

    @b_2("total_free_quota_left")
    val totalFreeQuotaLeft: String? = null,

    @b_2("cohort_type")
    val cohortType: String? = null,

    @b_2("free_chats_left")
    val freeChatsLeft: Int? = null,

    @b_2("window_refresh_time")
    val windowRefreshTime: String? = null,

    @b_2("initial_chats_left")
    val initialChatsLeft: Int? = null,

    @b_2("next_chat_request_duration")
    val nextChatRequestDuration: Int? = null,

    @b_2("active_subscription_exists")
    val activeSubscriptionExists: Boolean? = null,
) {
    /**
     * An empty companion lets extension functions be declared on ServerUserCohortData itself.
     */
    companion object
}
