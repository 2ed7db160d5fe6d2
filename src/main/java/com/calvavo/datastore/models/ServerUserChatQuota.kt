/*
 * Holds a user's chat quota from JSON: free chats left, the initial allowance and the window
 * refresh time, each of which may be null.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerUserChatQuota(
    @SerializedName("free_chats_left")
    val freeChatsLeft: Int?,
    @SerializedName("initial_chats_left")
    val initialChatsLeft: Int?,
    @SerializedName("window_refresh_time")
    val windowRefreshTime: String?,
)
