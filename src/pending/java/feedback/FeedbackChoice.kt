package feedback

import com.calvavo.core.commondata.SystemMessageFeedbackData
import org.json.JSONException
import java.util.Locale
import x9.h_2

data class FeedbackChoice(val option: String, val imageURL: String?){
    companion object {
        fun isPositiveComment(comment: String): Boolean {
            // Only JSONException is caught here; any other parse error propagates to the caller.
            val systemMessageFeedbackData = try {
                h_2().b(
                    comment,
                    SystemMessageFeedbackData::class.java
                )
            } catch (e: JSONException) {
                null
            }
            val commentsList = systemMessageFeedbackData?.feedbackResponseList
            return if (!commentsList.isNullOrEmpty()) {
                // Only the first comment decides, so "Good" or "BETTER" count as positive; a null
                // or empty list gives false.
                commentsList[0].comment.lowercase(Locale.ROOT) == "better".lowercase(Locale.ROOT) ||
                        commentsList[0].comment.lowercase(Locale.ROOT) == "good".lowercase(Locale.ROOT)
            } else false
        }
    }
}
