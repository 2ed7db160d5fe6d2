package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import y9.b_2

/**
 * The displayPicUrl property maps to the display_pic key, not display_pic_url.
 */
@Keep
data class ServerDataHeadUser(
    @b_2("id")
    val id: String,
    @b_2("username" )
    val username: String,
    @b_2("display_pic")
    val displayPicUrl: String,
    )
