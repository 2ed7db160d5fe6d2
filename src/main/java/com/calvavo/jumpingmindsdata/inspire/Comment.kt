/*
 * Holds one comment with its status and author; SerializedName maps JSON keys such as createdAt
 * and status onto differently named properties.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.Instant

@Keep
data class Comment(

    @SerializedName("id")        val commentId         :String?,
    @SerializedName("createdAt") val commentedAt       :Instant?  = null,
    @SerializedName("status")    val status            :Status?   = null,
    @SerializedName("content")   val content           :String?   = null,
    @SerializedName("author")    val author            :Author?   = null,
){
    /**
     * Gson matches these constants by their names, not label; label is display text only.
     */
    enum class Status(val label:String) {
        PUBLISHED ("Published"),
        UNPUBLISHED ("Unpublished"),
        IN_REVIEW ("In Review")
    }


    /**
     * Every author field may be null, including the nested profile.
     */
    data class Author(
        @SerializedName("userId")    val userId        :String?,
        @SerializedName("userName")  val userName      :String?,
        @SerializedName("profile")   val profile       :Profile?

    )

    data class Profile(
        @SerializedName("displayPic")    val displayPic  :String?

    )

}
