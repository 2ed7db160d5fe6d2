package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * emotion is annotated as mood_recording and may be null. tagId and userId may not.
 */
@Keep
data class InitiateChatRequestData(
    @field:b_2("tag_id")
    val tagId: String,
    @field:b_2("user_id")
    val userId: String,
    @field:b_2("mood_recording")
    val emotion: String?
)
