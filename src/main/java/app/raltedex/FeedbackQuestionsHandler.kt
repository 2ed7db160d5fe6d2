/*
 * Opens the feedback sheet when a non-empty question list arrives. It logs a screen_view event,
 * expands the sheet and makes it non-hideable, then stores the questions and shows the first one.
 * A null or empty list changes nothing.
 */
package app.raltedex

import feedback.FeedbackQuestion
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calvavo.raltedex.RalteDexFragment
import java.util.HashMap

class FeedbackQuestionsHandler(
    private val fragment: RalteDexFragment
) : Function1<List<FeedbackQuestion>?, Unit> {
    override fun invoke(value: List<FeedbackQuestion>?) {
        if (!value.isNullOrEmpty()) {
            fragment.feedbackSheet.apply {
                val params = HashMap<String, Any>()
                params["screen_name"] = "app.home.chats.raltedex.feedback"
                model.analyticsRepository.logEvent("screen_view", params)
                sheetBehavior.isHideable = false
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            fragment.feedbackSheet.apply {
                feedbackQuestions = value
                // Index 0 exists because the empty case was excluded above.
                showQuestion(value[0])
            }
        }
    }
}
