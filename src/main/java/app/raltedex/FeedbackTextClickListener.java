/*
 * Click listener for the feedback sheet with two behaviours chosen by actionId, both acting on the
 * shared controller. Action 0 stores option 2's text as the answer and reports it when the submit
 * button holds a String tag. It then advances unless the controller's index equals the question
 * count, and restyles the three options so option 2 looks chosen. Any other id sets the binding's
 * endorsed flag to false.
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

public final class FeedbackTextClickListener implements View.OnClickListener {
  // Selects which click action this listener performs
  public final int actionId;
  public final FeedbackSheetController controller;

  public FeedbackTextClickListener(FeedbackSheetController feedbackSheetController, int i) {
    this.actionId = i;
    this.controller = feedbackSheetController;
  }

  @Override
  public final void onClick(android.view.View view) {
    switch (this.actionId) {
      case 0:
        FeedbackSheetController feedbackSheetController = this.controller;
        // A null controller fails here, before the answer is overwritten.
        Intrinsics.checkNotNullParameter(feedbackSheetController, "this$0");
        feedbackSheetController.selectedAnswer = feedbackSheetController.binding.option2Text.getText().toString();
        Object tag = feedbackSheetController.binding.submitButton.getTag(R.id.submit);
        // The String tag under R.id.submit is the key passed to the listener. Without one, no
        // callback is made, but advancing and restyling still happen.
        String str = tag instanceof String ? (String) tag : null;
        if (str != null) {
          FeedbackSheetController.FeedbackListener feedbackListener = feedbackSheetController.listener;
          if (feedbackListener == null) {
            // Always throws, so the following throw is unreachable. The listener has to be set
            // before the user taps an option.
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
        // For example, with four questions the controller advances at currentIndex 3 but not at 4.
        if (i != list.size()) {
          feedbackSheetController.nextQuestion();
        }
        // Applied after nextQuestion, so this styling overrides whatever nextQuestion set on these
        // views.
        view.setBackgroundResource(R.drawable.bg_feedback_questionnaire_selected);
        AppCompatTextView appCompatTextView = feedbackSheetController.binding.option2Text;
        Context context = feedbackSheetController.binding.feedbackContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.parentSheetLayout.context");
        // Option 2 becomes bold with black text, and options 1 and 3 become semi-bold with white
        // text.
        ChatUtils.setFont(appCompatTextView, context, R.font.font_bold);
        AppCompatTextView appCompatTextView2 = feedbackSheetController.binding.option1Text;
        Context context2 = feedbackSheetController.binding.feedbackContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "binding.parentSheetLayout.context");
        ChatUtils.setFont(appCompatTextView2, context2, R.font.font_semi_bold);
        AppCompatTextView appCompatTextView3 = feedbackSheetController.binding.option3Text;
        Context context3 = feedbackSheetController.binding.feedbackContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "binding.parentSheetLayout.context");
        ChatUtils.setFont(appCompatTextView3, context3, R.font.font_semi_bold);
        AppCompatTextView appCompatTextView4 = feedbackSheetController.binding.option2Text;
        appCompatTextView4.setTextColor(ContextCompat.getColor(feedbackSheetController.binding.feedbackContainer.getContext(), android.R.color.black));
        AppCompatTextView appCompatTextView5 = feedbackSheetController.binding.option1Text;
        appCompatTextView5.setTextColor(ContextCompat.getColor(feedbackSheetController.binding.feedbackContainer.getContext(), android.R.color.white));
        AppCompatTextView appCompatTextView6 = feedbackSheetController.binding.option3Text;
        appCompatTextView6.setTextColor(ContextCompat.getColor(feedbackSheetController.binding.feedbackContainer.getContext(), android.R.color.white));
        // The clicked view already has the selected background, so only containers 1 and 3 are
        // reset.
        feedbackSheetController.binding.optionContainer1.setBackgroundResource(R.drawable.bg_feedback_questionnaire);
        feedbackSheetController.binding.optionContainer3.setBackgroundResource(R.drawable.bg_feedback_questionnaire);
        break;
      default:
        FeedbackSheetController feedbackSheetController2 = this.controller;
        Intrinsics.checkNotNullParameter(feedbackSheetController2, "this$0");
        // Every actionId other than 0 records a false endorsement on the binding. Nothing is
        // reported to the listener.
        feedbackSheetController2.binding.setEndorsed(Boolean.FALSE);
        break;
    }
  }
}
