/*
 * Shows feedback questions one at a time in a bottom sheet. Construction takes the sheet's
 * behavior, hides the sheet and wires the option, close, skip, submit and header views to listener
 * objects that hold this controller and an index. showQuestion fills one question's text, three
 * choices with images, the input box and the submit button, and nextQuestion steps currentIndex
 * through feedbackQuestions, which must be assigned before either is called.
 */
package app.raltedex

import androidx.core.content.res.ResourcesCompat
import app.binding2.FeedbackOptionsBinding
import app.view.hide
import app.view.loadImage
import app.view.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calvavo.R
import feedback.FeedbackQuestion

class FeedbackSheetController(
  @JvmField val binding: FeedbackOptionsBinding,
  val model: AnalyticsTracker,
) {

  interface FeedbackListener {
    fun onFeedbackSubmitted(questionId: String, choiceId: String, text: String?)
    fun onDismissed()
  }

  lateinit var feedbackQuestions: List<FeedbackQuestion>
  @JvmField var currentIndex = 0
  @JvmField var selectedAnswer = ""
  lateinit var listener: FeedbackSheetController.FeedbackListener
  var sheetBehavior: BottomSheetBehavior<*>

  init {
    sheetBehavior = BottomSheetBehavior.from(binding.parentSheetLayout)
    sheetBehavior = BottomSheetBehavior.from(binding.parentSheetLayout)
    hideSheet()

    // Listener classes reuse indices, so class and index together identify each view's listener.
    binding.optionContainer1.setOnClickListener(FeedbackSheetClickListener(this, 0))
    binding.optionContainer2.setOnClickListener(FeedbackSheetOptionClickListener(this, 0))
    binding.optionContainer3.setOnClickListener(FeedbackSheetActionClickListener(this, 0))
    binding.closeButton.setOnClickListener(FeedbackSheetClickListener(this, 1))
    binding.skipButton.setOnClickListener(FeedbackSheetOptionClickListener(this, 1))
    binding.submit.setOnClickListener(FeedbackSheetActionClickListener(this, 1))
    binding.headerImage.setOnClickListener(FeedbackSheetClickListener(this, 2))
  }

  fun hideSheet() {
    // Hideable is set first, since the behavior only accepts STATE_HIDDEN on a hideable sheet.
    sheetBehavior.isHideable = true
    sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  fun showQuestion(question: FeedbackQuestion) {
    selectedAnswer = ""
    binding.questionSwitcher.setText(question.question)

    // Each option gets the same background, font and white text first, so earlier styling never
    // carries over.
    binding.optionContainer1.setBackgroundResource(R.drawable.bg_feedback_questionnaire)
    binding.optionContainer2.setBackgroundResource(R.drawable.bg_feedback_questionnaire)
    binding.optionContainer3.setBackgroundResource(R.drawable.bg_feedback_questionnaire)
    binding.option1Text.typeface = ResourcesCompat.getFont(binding.parentSheetLayout.context, R.font.font_semi_bold)
    binding.option2Text.typeface = ResourcesCompat.getFont(binding.parentSheetLayout.context, R.font.font_semi_bold)
    binding.option3Text.typeface = ResourcesCompat.getFont(binding.parentSheetLayout.context, R.font.font_semi_bold)
    setTextColorFromRes(binding.parentSheetLayout, android.R.color.white, binding.option1Text)
    setTextColorFromRes(binding.parentSheetLayout, android.R.color.white, binding.option2Text)
    setTextColorFromRes(binding.parentSheetLayout, android.R.color.white, binding.option3Text)
    // Non-null choices must hold at least three entries, as indices 0 to 2 are read; any further
    // entries are not shown.
    if (question.choices == null) {
      binding.feedbackOptionsContainer.hide()
    } else {
      binding.feedbackOptionsContainer.show()
      binding.option1Text.text = question.choices!![0].option
      binding.optionImage1.loadImage(
          imageUrl = question.choices!![0].imageURL, placeholderRes = R.drawable.better
      )

      binding.option2Text.text = question.choices!![1].option
      binding.optionImage2.loadImage(
          imageUrl = question.choices!![1].imageURL, placeholderRes = R.drawable.same
      )

      binding.option3Text.text = question.choices!![2].option
      binding.optionImage3.loadImage(
          imageUrl = question.choices!![2].imageURL, placeholderRes = R.drawable.worse
      )
    }
    // The question id is stored on the submit view under the R.id.submit key so it can be read
    // back from that view.
    binding.submit.setTag(R.id.submit, question.id)
    if (question.isShowInputBox) {
      binding.userFeedbackInput.setText("")
      binding.userFeedbackInput.show()
      binding.submit.show()
    } else {
      binding.submit.hide()
      binding.userFeedbackInput.hide()
    }
    // The last question always offers the submit button
    if (currentIndex == feedbackQuestions.size - 1) {
      binding.submit.show()
    }
  }

  fun nextQuestion() {
    // Increments before the bounds check: with three questions, a call at index 2 sets it to 3 and
    // shows nothing, leaving the sheet on the last question.
    currentIndex++
    if (currentIndex >= feedbackQuestions.size) return
    showQuestion(feedbackQuestions[currentIndex])
  }
}
