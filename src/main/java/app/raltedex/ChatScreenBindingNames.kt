package app.raltedex

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChatScreenBinding
import app.binding2.FeedbackOptionsBinding
import com.google.android.material.textfield.TextInputEditText

// The chat screen's views under the names its code uses.

/** The message list. */
val ChatScreenBinding.recyclerView: RecyclerView get() = messageList

/** The message input. */
val ChatScreenBinding.messageView: TextInputEditText get() = messageInput

/** The post-chat feedback sheet. */
val ChatScreenBinding.feedbackIncluded: FeedbackOptionsBinding get() = feedbackBinding

/** The feedback sheet's container (the view its bottom-sheet behaviour drives). */
val FeedbackOptionsBinding.parentSheetLayout: ConstraintLayout get() = root as ConstraintLayout

/** The feedback sheet's submit button. */
val FeedbackOptionsBinding.submit: AppCompatButton get() = submitButton

/** The feedback sheet's row of answer options. */
val FeedbackOptionsBinding.feedbackOptionsContainer: ConstraintLayout get() = optionsContainer
