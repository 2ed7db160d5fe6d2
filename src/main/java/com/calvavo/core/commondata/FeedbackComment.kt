/*
 * Gson-mapped answer to one feedback question, holding its id and comment text plus an optional
 * userFeedback value that can be changed after parsing.
 */
package com.calvavo.core.commondata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackComment(
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("userFeedback")
    var userFeedback: String?
){
    companion object {
        private const val OPTION_GOOD = "good"
        private const val OPTION_BETTER = "better"
    }
}
