/*
 * One reaction option on a post; count and isSelected are var, so a shown tally and selection can
 * change in place.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep

@Keep
data class Action (

    val name        :String?,
    val imageUrl    :String?,
    var count       :Int?,
    val apiEndPoint :String?,
    var isSelected  : Boolean
){

    companion object{

        /**
         * Fixed reaction keys, inlined as compile-time constants.
         */
        const val ACTION_LIKE          = "like"
        const val ACTION_CELEBRATE     = "celebrate"
        const val ACTION_HUG           = "hug"
        const val ACTION_INSPIRE       = "inspire"

    }

}
