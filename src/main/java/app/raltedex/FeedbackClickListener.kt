/*
 * Handles two kinds of click on the feedback sheet, chosen by kind: 0 picks the third option of
 * the current question, and any other value submits. Picking records the answer, reports it at
 * once when the submit button carries a String tag, advances and restyles the options. Submitting
 * reports the free text when its field is visible, warns when no answer was picked, and dismisses
 * once the question index reaches the question count. Both paths work through state held on the
 * sheet: selectedAnswer, currentIndex and feedbackQuestions.
 */
package app.raltedex

import android.view.View
import androidx.core.content.ContextCompat
import ui.ChatUtils
import com.google.android.material.snackbar.Snackbar
import com.calvavo.R

class FeedbackClickListener(
    private val sheet: FeedbackSheetController,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding1 = sheet.binding
                // The option's visible text becomes the stored answer, which the submit path later
                // checks for emptiness.
                val selectedAnswer1 = binding1.option3Text.text.toString()
                sheet.selectedAnswer = selectedAnswer1
                // The tag is read before nextQuestion runs; a missing or non-String tag skips the
                // report but not the advance.
                val tag = binding1.submitButton.getTag(R.id.submit)
                val text = tag as? String
                if (text != null) {
                    val listener2 = sheet.listener
                    listener2.onFeedbackSubmitted(text, selectedAnswer1, null)
                }
                val mCurrIdx3 = sheet.currentIndex
                val list = sheet.feedbackQuestions
                // Only an index equal to the question count stops the advance, e.g. with 3
                // questions and index 3 nothing moves.
                if (mCurrIdx3 != list.size) {
                    sheet.nextQuestion()
                }
                // The clicked view gets the selected background, the third option turns bold and
                // black, and the other two go back to semi-bold white text and the plain
                // background, so only one option looks chosen.
                view.setBackgroundResource(R.drawable.bg_feedback_questionnaire_selected)
                val feedbackQuestionOption1 = binding1.option3Text
                val context1 = binding1.parentSheetLayout.context
                ChatUtils.setFont(feedbackQuestionOption1, context1, R.font.font_bold)
                val feedbackQuestionOption2 = binding1.option2Text
                val context2 = binding1.parentSheetLayout.context
                ChatUtils.setFont(feedbackQuestionOption2, context2, R.font.font_semi_bold)
                val feedbackQuestionOption3 = binding1.option1Text
                val context3 = binding1.parentSheetLayout.context
                ChatUtils.setFont(feedbackQuestionOption3, context3, R.font.font_semi_bold)
                val textView1 = binding1.option3Text
                val context4 = binding1.parentSheetLayout.context
                textView1.setTextColor(ContextCompat.getColor(context4, android.R.color.black))
                val textView2 = binding1.option2Text
                val context5 = binding1.parentSheetLayout.context
                textView2.setTextColor(ContextCompat.getColor(context5, android.R.color.white))
                val textView3 = binding1.option1Text
                val context6 = binding1.parentSheetLayout.context
                textView3.setTextColor(ContextCompat.getColor(context6, android.R.color.white))
                binding1.optionContainer1.setBackgroundResource(R.drawable.bg_feedback_questionnaire)
                binding1.optionContainer2.setBackgroundResource(R.drawable.bg_feedback_questionnaire)
            }
            else -> {
                // Whether the free-text field is visible decides both whether the text is reported
                // here and, below, whether the sheet advances.
                val flag = (sheet.binding.userInput?.visibility == View.VISIBLE)
                if (flag) {
                    val listener2 = sheet.listener
                    val text = view.getTag(R.id.submit) as String
                    listener2.onFeedbackSubmitted(text, sheet.selectedAnswer, sheet.binding.userInput.text.toString())
                }
                val binding2 = sheet.binding
                val selectedAnswer = sheet.selectedAnswer
                // An empty answer shows a short red snackbar and neither advances nor dismisses.
                if (selectedAnswer.isEmpty()) {
                    val make = Snackbar.make(binding2.parentSheetLayout, R.string.select_feedback_options, Snackbar.LENGTH_SHORT)
                    ChatUtils.setSnackbarColor(
                        make,
                        ContextCompat.getColor(binding2.parentSheetLayout.context, android.R.color.holo_red_light)
                    )
                    make.show()
                } else {
                    val flag1 = (binding2.userInput?.visibility == View.VISIBLE)
                    if (flag1) {
                        sheet.nextQuestion()
                    }
                    val mCurrIdx = sheet.currentIndex
                    val list = sheet.feedbackQuestions
                    // Using >= dismisses whenever the index has reached or passed the count, e.g.
                    // index 3 with 3 questions.
                    if (mCurrIdx >= list.size) {
                        val listener2 = sheet.listener
                        listener2.onDismissed()
                    }
                }
            }
        }
    }
}
