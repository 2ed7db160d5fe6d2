/*
 * Top section of a post: only user is required; channels, strip and status default to null.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep
import app.chat.state.PostStatus

@Keep
data class Header(

    val title    :String?  = null,
    val user     :User,
    val channel  :List<Channel>? = null,
    val topStrip :TopStrip? = null,
    val status   :PostStatus? = null

)
