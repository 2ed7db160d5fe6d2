/*
 * Gson body for starting a chat; the nullable emotion value is sent under the key mood_recording.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitiateChatRequestData(
    @field:SerializedName("tag_id")
    val tagId: String,
    @field:SerializedName("user_id")
    val userId: String,
    @field:SerializedName("mood_recording")
    val emotion: String?
)
