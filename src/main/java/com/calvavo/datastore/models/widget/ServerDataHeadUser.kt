/*
 * Holds a user's id, username and display picture URL, the last read from the display_pic key.
 */
package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerDataHeadUser(
    @SerializedName("id")
    val id: String,
    @SerializedName("username" )
    val username: String,
    @SerializedName("display_pic")
    val displayPicUrl: String,
    )
