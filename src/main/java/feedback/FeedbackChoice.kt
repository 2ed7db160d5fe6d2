/*
 * Models one selectable feedback option with an optional image, and checks whether a feedback JSON
 * string opens with a positive comment.
 */
package feedback

import com.calvavo.core.commondata.SystemMessageFeedbackData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale

data class FeedbackChoice(val option: String, val imageURL: String?){
    companion object {
        fun isPositiveComment(comment: String): Boolean {
            // A comment that is not feedback JSON counts as not positive.
            val systemMessageFeedbackData = try {
                Gson().fromJson(
                    comment,
                    SystemMessageFeedbackData::class.java
                )
            } catch (e: JsonSyntaxException) {
                // Only malformed JSON is caught here, so any other exception thrown while parsing
                // reaches the caller.
                null
            }
            val commentsList = systemMessageFeedbackData?.feedbackResponseList
            // Only the first comment counts; it is positive when it equals "better" or "good" in
            // any letter case, so "Good" gives true, while "bad" or an empty list gives false.
            return if (!commentsList.isNullOrEmpty()) {
                commentsList[0].comment.lowercase(Locale.ROOT) == "better".lowercase(Locale.ROOT) ||
                        commentsList[0].comment.lowercase(Locale.ROOT) == "good".lowercase(Locale.ROOT)
            } else false
        }
    }
}
