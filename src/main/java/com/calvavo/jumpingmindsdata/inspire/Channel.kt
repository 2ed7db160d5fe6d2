/*
 * Identifies a channel by id, name and image, all non-null.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep

@Keep
data class Channel(

    val id       :String,
    val name     :String,
    val imageUrl :String
){

    companion object{

        /**
         * Two fixed channel keys kept as constants.
         */
        const val INSPIRE_CHANNEL_YOU = "you"
        const val INSPIRE_CHANNEL_ALL = "all"
    }



}
