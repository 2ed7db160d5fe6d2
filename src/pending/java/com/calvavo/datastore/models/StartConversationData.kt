package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Both ids are non-null strings keyed chat_request_id and user_id.
 */
@Keep
data class StartConversationData(
    @b_2("chat_request_id")
    val chatRequestId: String,
    @b_2("user_id")
    val userId: String
)
