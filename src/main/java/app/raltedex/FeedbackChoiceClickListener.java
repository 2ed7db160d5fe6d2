/*
 * Click listener for the feedback sheet whose behaviour depends on actionId, with all state held
 * on the shared controller. Action 0 stores option 1's text as the answer and reports it to the
 * controller's listener when the submit button carries a String tag. It then moves to the next
 * question unless the index equals the question count, and restyles the options so option 1 looks
 * chosen. Action 1 marks the binding endorsed, and any other id hides the sheet.
 */
package app.raltedex;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;
import com.calvavo.R;
import feedback.FeedbackQuestion;
import kotlin.jvm.internal.Intrinsics;
import ui.ChatUtils;

import java.util.List;

public final class FeedbackChoiceClickListener implements View.OnClickListener {
  // Selects which click action this listener performs
  public final int actionId;
  public final FeedbackSheetController controller;

  public FeedbackChoiceClickListener(FeedbackSheetController feedbackSheetController, int i) {
    this.actionId = i;
    this.controller = feedbackSheetController;
  }

  @Override
  public final void onClick(android.view.View view) {
    switch (this.actionId) {
      case 0:
        FeedbackSheetController feedbackSheetController = this.controller;
        // Kotlin null check on the captured controller, so a null controller throws before any
        // state changes.
        Intrinsics.checkNotNullParameter(feedbackSheetController, "this$0");
        feedbackSheetController.selectedAnswer = feedbackSheetController.binding.option1Text.getText().toString();
        Object tag = feedbackSheetController.binding.submitButton.getTag(R.id.submit);
        // The String tag stored under R.id.submit is the key handed to the listener. A missing or
        // non-String tag skips the callback, but the question still advances and the options are
        // still restyled.
        String str = tag instanceof String ? (String) tag : null;
        if (str != null) {
          FeedbackSheetController.FeedbackListener feedbackListener = feedbackSheetController.listener;
          if (feedbackListener == null) {
            // This helper always throws, so the next throw is never reached. A listener must be
            // assigned before an option is clicked.
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
          feedbackListener.onFeedbackSubmitted(str, feedbackSheetController.selectedAnswer, null);
        }
        int i = feedbackSheetController.currentIndex;
        List<FeedbackQuestion> list = feedbackSheetController.feedbackQuestions;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("feedbackQuestions");
          throw null;
        }
        // For example, with three questions and currentIndex 2 the controller advances, while at
        // index 3 it does not; the restyling below runs in both cases.
        if (i != list.size()) {
          feedbackSheetController.nextQuestion();
        }
        // Styling comes after nextQuestion, so any font, colour or background that nextQuestion
        // set on these views is overwritten here.
        view.setBackgroundResource(R.drawable.bg_feedback_questionnaire_selected);
        AppCompatTextView appCompatTextView = feedbackSheetController.binding.option1Text;
        Context context = feedbackSheetController.binding.feedbackContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.parentSheetLayout.context");
        // Option 1 gets the bold font and black text, and options 2 and 3 get semi-bold and white,
        // so only one option looks selected.
        ChatUtils.setFont(appCompatTextView, context, R.font.font_bold);
        AppCompatTextView appCompatTextView2 = feedbackSheetController.binding.option2Text;
        Context context2 = feedbackSheetController.binding.feedbackContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "binding.parentSheetLayout.context");
        ChatUtils.setFont(appCompatTextView2, context2, R.font.font_semi_bold);
        AppCompatTextView appCompatTextView3 = feedbackSheetController.binding.option3Text;
        Context context3 = feedbackSheetController.binding.feedbackContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "binding.parentSheetLayout.context");
        ChatUtils.setFont(appCompatTextView3, context3, R.font.font_semi_bold);
        AppCompatTextView appCompatTextView4 = feedbackSheetController.binding.option1Text;
        appCompatTextView4.setTextColor(ContextCompat.getColor(feedbackSheetController.binding.feedbackContainer.getContext(), android.R.color.black));
        AppCompatTextView appCompatTextView5 = feedbackSheetController.binding.option2Text;
        appCompatTextView5.setTextColor(ContextCompat.getColor(feedbackSheetController.binding.feedbackContainer.getContext(), android.R.color.white));
        AppCompatTextView appCompatTextView6 = feedbackSheetController.binding.option3Text;
        appCompatTextView6.setTextColor(ContextCompat.getColor(feedbackSheetController.binding.feedbackContainer.getContext(), android.R.color.white));
        // Only containers 2 and 3 are reset, because the clicked view already received the
        // selected background above.
        feedbackSheetController.binding.optionContainer2.setBackgroundResource(R.drawable.bg_feedback_questionnaire);
        feedbackSheetController.binding.optionContainer3.setBackgroundResource(R.drawable.bg_feedback_questionnaire);
        break;
      case 1:
        FeedbackSheetController feedbackSheetController2 = this.controller;
        Intrinsics.checkNotNullParameter(feedbackSheetController2, "this$0");
        // Sets the flag on the binding only: the listener is not notified and the question index
        // does not change.
        feedbackSheetController2.binding.setEndorsed(Boolean.TRUE);
        break;
      default:
        FeedbackSheetController feedbackSheetController3 = this.controller;
        Intrinsics.checkNotNullParameter(feedbackSheetController3, "this$0");
        // Reached for every actionId other than 0 and 1.
        feedbackSheetController3.hideSheet();
        break;
    }
  }
}
