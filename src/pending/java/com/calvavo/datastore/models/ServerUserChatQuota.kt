package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Every field is nullable with no default, so all three must be passed.
 */
@Keep
data class ServerUserChatQuota(
    @b_2("free_chats_left")
    val freeChatsLeft: Int?,
    @b_2("initial_chats_left")
    val initialChatsLeft: Int?,
    @b_2("window_refresh_time")
    val windowRefreshTime: String?,
)
